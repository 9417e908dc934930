// Replaces com.aliyun.svideosdk.common.struct.project.json.ProjectJSONSupportImpl (short-video SDK, not served):
// project files as JSON, with Gson.
package com.aliyun.svideosdk.common.struct.project.json;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ProjectJSONSupportImpl {
    private final Gson gson = new Gson();

    /** Null when the file can't be read or parsed. */
    public <T> T readValue(File file, Class<T> type) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void writeValue(File file, Object value) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(value, writer);
        }
    }
}
