// Replaces com.aliyun.svideosdk.editor.impl.AliyunVodCompose (short-video SDK, not served): with no edits to render,
// compose writes the project's source video to the output path, reporting progress and completion on the main thread;
// cancelCompose stops the copy and its reports.
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.common.struct.project.AliyunEditorProject;
import com.aliyun.svideosdk.common.struct.project.VideoTrackClip;
import com.aliyun.svideosdk.common.struct.project.json.ProjectJSONSupportImpl;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunVodCompose {
    public static final int ERROR_PROJECT = -1;
    public static final int ERROR_IO = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public void init(Context context) {
    }

    public int compose(String configPath, String outPath, AliyunIComposeCallBack callback) {
        cancelled = false;
        AliyunEditorProject project = configPath == null ? null
                : new ProjectJSONSupportImpl().readValue(new File(configPath), AliyunEditorProject.class);
        String source = null;
        if (project != null && project.getVideoTrackClips() != null) {
            for (VideoTrackClip clip : project.getVideoTrackClips()) {
                if (clip.getSource() != null && clip.getSource().getPath() != null) {
                    source = clip.getSource().getPath();
                    break;
                }
            }
        }
        if (source == null) {
            main.post(() -> callback.onComposeError(ERROR_PROJECT));
            return ERROR_PROJECT;
        }
        File in = new File(source);
        File out = new File(outPath);
        new Thread(() -> {
            try {
                File dir = out.getParentFile();
                if (dir != null) dir.mkdirs();
                long total = Math.max(1L, in.length());
                long done = 0;
                int reported = -1;
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while (!cancelled && (n = is.read(buf)) > 0) {
                        os.write(buf, 0, n);
                        done += n;
                        int progress = (int) Math.min(100L, done * 100L / total);
                        if (progress != reported) {
                            reported = progress;
                            main.post(() -> callback.onComposeProgress(progress));
                        }
                    }
                }
                if (!cancelled) main.post(callback::onComposeCompleted);
            } catch (IOException e) {
                main.post(() -> callback.onComposeError(ERROR_IO));
            }
        }, "vod-compose").start();
        return 0;
    }

    public void cancelCompose() {
        cancelled = true;
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        cancelCompose();
    }
}
