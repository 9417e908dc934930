// Replaces com.aliyun.svideosdk.common.struct.project.Source (short-video SDK, not served): a media file of a clip.
package com.aliyun.svideosdk.common.struct.project;

public class Source {
    private String id;
    private String path;

    public Source() {
    }

    public Source(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() { return id; }

    public String getPath() { return path; }
}
