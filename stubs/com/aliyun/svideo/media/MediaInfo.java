// Replaces com.aliyun.svideo.media.MediaInfo (short-video UI module, not served): one picked or recorded media file.
package com.aliyun.svideo.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String filePath;
    public String fileUri;
    public String mimeType;
    /** Milliseconds. */
    public int duration;
    public int id;
    public long addTime;

    @Override
    public String toString() {
        return "MediaInfo{filePath='" + filePath + "', fileUri='" + fileUri + "', mimeType='" + mimeType
                + "', duration=" + duration + ", id=" + id + ", addTime=" + addTime + "}";
    }
}
