// Replaces com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity (short-video UI module, not served): the
// recording is left to the device's camera app (MediaStore.ACTION_VIDEO_CAPTURE); the recorded video is copied into
// the app's files dir and passed on to the editor, as the recorder's "next" would. Closes when nothing is recorded.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aliyun.svideo.editor.Transcoder;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.util.List;

public class AlivcSvideoRecordActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        if (context == null) return;
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        Uri video = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || video == null) {
            finish();
            return;
        }
        MediaInfo info = new MediaInfo();
        info.fileUri = video.toString();
        info.mimeType = getContentResolver().getType(video);
        info.addTime = System.currentTimeMillis();
        Transcoder transcoder = new Transcoder();
        transcoder.init(this);
        transcoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable throwable, int errorCode) {
                finish();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(List<MediaInfo> mediaInfos) {
                AlivcEditInputParam param = new AlivcEditInputParam.Builder().defaultBuild();
                param.getMediaInfos().addAll(mediaInfos);
                EditorActivity.startEdit(AlivcSvideoRecordActivity.this, param);
                finish();
            }

            @Override
            public void onCancelComplete() {
            }
        });
        transcoder.addMedia(info);
        transcoder.transcode(this, VideoDisplayMode.SCALE, false);
    }
}
