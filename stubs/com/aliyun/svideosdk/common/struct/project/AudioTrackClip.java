// Replaces com.aliyun.svideosdk.common.struct.project.AudioTrackClip (short-video SDK, not served).
package com.aliyun.svideosdk.common.struct.project;

public class AudioTrackClip {
    private int id;
    private Source source;

    public AudioTrackClip() {
    }

    public AudioTrackClip(int id, Source source) {
        this.id = id;
        this.source = source;
    }

    public int getId() { return id; }

    public Source getSource() { return source; }
}
