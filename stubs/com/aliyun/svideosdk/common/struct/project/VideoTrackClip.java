// Replaces com.aliyun.svideosdk.common.struct.project.VideoTrackClip (short-video SDK, not served).
package com.aliyun.svideosdk.common.struct.project;

public class VideoTrackClip {
    private Source source;

    public VideoTrackClip() {
    }

    public VideoTrackClip(Source source) {
        this.source = source;
    }

    public Source getSource() { return source; }
}
