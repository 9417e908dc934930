// Replaces com.aliyun.svideosdk.common.struct.project.AliyunEditorProject (short-video SDK, not served): the edit
// project the editor writes and compose reads (JSON through ProjectJSONSupportImpl).
package com.aliyun.svideosdk.common.struct.project;

import java.util.ArrayList;
import java.util.List;

public class AliyunEditorProject {
    /** Seconds. */
    private float duration;
    private int audioId;
    private List<VideoTrackClip> videoTrackClips = new ArrayList<>();
    private List<AudioTrackClip> audioTrackClips = new ArrayList<>();

    public float getDuration() { return duration; }

    public void setDuration(float duration) { this.duration = duration; }

    public int getAudioId() { return audioId; }

    public List<VideoTrackClip> getVideoTrackClips() { return videoTrackClips; }

    public AudioTrackClip getAudioTrackClipById(int id) {
        if (audioTrackClips == null) return null;
        for (AudioTrackClip clip : audioTrackClips) {
            if (clip.getId() == id) return clip;
        }
        return null;
    }
}
