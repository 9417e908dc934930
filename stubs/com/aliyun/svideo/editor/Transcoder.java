// Replaces com.aliyun.svideo.editor.Transcoder (short-video UI module, not served): with no re-encoding to do,
// "transcode" copies each added media into the app's files dir (svideo/transcode), reports progress, then onComplete
// with MediaInfos for the copies; callbacks run on the main thread.
package com.aliyun.svideo.editor;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Transcoder {
    public static final int ERROR_NO_CONTEXT = -1;
    public static final int ERROR_IO = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MediaInfo> medias = new ArrayList<>();
    private Context appContext;
    private TransCallback callback;

    public void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public void setTransCallback(TransCallback callback) {
        this.callback = callback;
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
    }

    public void clearMedias() {
        medias.clear();
    }

    public void transcode(Context context, VideoDisplayMode mode, boolean isExtractFrame) {
        Context ctx = context != null ? context.getApplicationContext() : appContext;
        TransCallback cb = callback;
        List<MediaInfo> inputs = new ArrayList<>(medias);
        if (ctx == null) {
            if (cb != null) main.post(() -> cb.onError(new IllegalStateException("no context"), ERROR_NO_CONTEXT));
            return;
        }
        new Thread(() -> {
            try {
                List<MediaInfo> outputs = new ArrayList<>();
                File dir = new File(ctx.getFilesDir(), "svideo/transcode");
                dir.mkdirs();
                for (int i = 0; i < inputs.size(); i++) {
                    MediaInfo in = inputs.get(i);
                    File out = new File(dir, System.currentTimeMillis() + "_" + i + "." + extension(ctx, in));
                    final int base = i;
                    copy(ctx, in, out, percent -> post(cb, (base * 100 + percent) / inputs.size()));
                    MediaInfo copy = new MediaInfo();
                    copy.filePath = out.getAbsolutePath();
                    copy.fileUri = Uri.fromFile(out).toString();
                    copy.mimeType = in.mimeType;
                    copy.duration = in.duration;
                    copy.id = in.id;
                    copy.addTime = in.addTime;
                    outputs.add(copy);
                }
                if (cb != null) main.post(() -> cb.onComplete(outputs));
            } catch (IOException e) {
                if (cb != null) main.post(() -> cb.onError(e, ERROR_IO));
            }
        }, "transcoder").start();
    }

    private void post(TransCallback cb, int progress) {
        if (cb != null) main.post(() -> cb.onProgress(progress));
    }

    private interface Progress {
        void on(int percent);
    }

    private static void copy(Context ctx, MediaInfo in, File out, Progress progress) throws IOException {
        long total = 0;
        InputStream is;
        if (in.filePath != null && new File(in.filePath).canRead()) {
            total = new File(in.filePath).length();
            is = new FileInputStream(in.filePath);
        } else if (in.fileUri != null) {
            is = ctx.getContentResolver().openInputStream(Uri.parse(in.fileUri));
            if (is == null) throw new FileNotFoundException(in.fileUri);
        } else {
            throw new FileNotFoundException("media has no path or uri");
        }
        int reported = -1;
        try (InputStream input = is; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            int n;
            while ((n = input.read(buf)) > 0) {
                os.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) Math.min(100L, done * 100L / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    progress.on(percent);
                }
            }
        }
        if (reported != 100) progress.on(100);
    }

    private static String extension(Context ctx, MediaInfo in) {
        String mime = in.mimeType;
        if (mime == null && in.fileUri != null) {
            Uri uri = Uri.parse(in.fileUri);
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) mime = ctx.getContentResolver().getType(uri);
        }
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        return ext == null ? "mp4" : ext;
    }

    public interface TransCallback {
        void onError(Throwable throwable, int errorCode);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> mediaInfos);

        void onCancelComplete();
    }
}
