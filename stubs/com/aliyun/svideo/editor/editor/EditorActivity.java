// Replaces com.aliyun.svideo.editor.editor.EditorActivity (short-video UI module, not served): there is no editing
// screen. It writes an edit project for the given videos (files dir, svideo/project) and, as the editor's "next"
// would, starts the app's publish screen with extras "project_json_path", "key_param_video_width",
// "key_param_video_height" and "musicTitle" (none: no music is chosen), then closes.
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideosdk.common.struct.project.AliyunEditorProject;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.common.struct.project.VideoTrackClip;
import com.aliyun.svideosdk.common.struct.project.json.ProjectJSONSupportImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditorActivity extends Activity {
    public static final String PUBLISH_ACTIVITY = "com.selrovio.picopino.ui.activity.PublishDynamicActivity";
    static final String EXTRA_MEDIA_INFOS = "media_infos";

    public static void startEdit(Context context, AlivcEditInputParam param) {
        if (context == null) return;
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra(EXTRA_MEDIA_INFOS, new ArrayList<>(param.getMediaInfos()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MediaInfo> medias = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(EXTRA_MEDIA_INFOS);
        AliyunEditorProject project = new AliyunEditorProject();
        int width = 0;
        int height = 0;
        long durationMs = 0;
        if (medias != null) {
            for (MediaInfo info : medias) {
                if (info.filePath == null) continue;
                project.getVideoTrackClips().add(new VideoTrackClip(new Source(String.valueOf(info.id), info.filePath)));
                int[] meta = readMeta(info.filePath);
                durationMs += meta[0] > 0 ? meta[0] : info.duration;
                if (width == 0) {
                    width = meta[1];
                    height = meta[2];
                }
            }
        }
        if (project.getVideoTrackClips().isEmpty()) {
            finish();
            return;
        }
        project.setDuration(durationMs / 1000f);
        File dir = new File(getFilesDir(), "svideo/project/" + System.currentTimeMillis());
        File json = new File(dir, "project.json");
        try {
            dir.mkdirs();
            new ProjectJSONSupportImpl().writeValue(json, project);
        } catch (IOException e) {
            finish();
            return;
        }
        Intent intent = new Intent().setClassName(this, PUBLISH_ACTIVITY);
        intent.putExtra("project_json_path", json.getAbsolutePath());
        intent.putExtra("key_param_video_width", width);
        intent.putExtra("key_param_video_height", height);
        intent.putExtra("musicTitle", (String) null);
        startActivity(intent);
        finish();
    }

    /** Duration (ms) and displayed width and height of a video; zeros when unreadable. */
    private static int[] readMeta(String path) {
        int[] meta = new int[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            meta[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean swap = rotation == 90 || rotation == 270;
            meta[1] = swap ? h : w;
            meta[2] = swap ? w : h;
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return meta;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
