// Copies the app's sources (src=) into the folder that the build compiles (out=), leaving out the files
// that the list (exclude=) names: one glob a line, relative to src, '#' starts a comment; a line
// '!glob' takes matching files back in; the last line that matches a file decides.
// The list holds the parts of the first commit that are not in the build; README says why.
//   java build-tools/SourceSet.java src=src/main/java out=target/build-src exclude=build-tools/excluded-sources.txt
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
    public static void main(String[] args) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path src = Paths.get(opt.get("src")), out = Paths.get(opt.get("out"));
        List<PathMatcher> rules = new ArrayList<>();
        List<Boolean> keep = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("exclude")))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            keep.add(line.startsWith("!"));
            rules.add(FileSystems.getDefault().getPathMatcher("glob:" + line.replaceFirst("^!", "")));
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(p);
                boolean out_ = false;
                for (int i = 0; i < rules.size(); i++) if (rules.get(i).matches(rel)) out_ = !keep.get(i);
                if (out_) { left++; continue; }
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
                copied++;
            }
        }
        System.out.println("[source-set] " + copied + " files into " + out + ", " + left + " left out");
    }
}
