// Replaces com.aliyun.svideo.editor.publish.CoverEditActivity (short-video UI module, not served): there is no frame
// picker. It takes the first frame of the video given as extra "vidseo_path", saves it as JPEG in the files dir
// (svideo/cover) and returns its path as extra "thumbnail" with RESULT_OK; RESULT_CANCELED when no frame can be read.
package com.aliyun.svideo.editor.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CoverEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String video = getIntent().getStringExtra("vidseo_path");
        if (video == null) {
            finish();
            return;
        }
        AliyunIThumbnailFetcher fetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        fetcher.addVideoSource(video, 0, Integer.MAX_VALUE, 0);
        fetcher.requestThumbnailImage(new long[]{0}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long time, int index) {
                File dir = new File(getFilesDir(), "svideo/cover");
                File cover = new File(dir, new File(video).getName() + "-" + System.currentTimeMillis() + ".jpg");
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(cover)) {
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    setResult(RESULT_OK, new Intent().putExtra("thumbnail", cover.getAbsolutePath()));
                } catch (IOException e) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }

            @Override
            public void onError(int errorCode) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
