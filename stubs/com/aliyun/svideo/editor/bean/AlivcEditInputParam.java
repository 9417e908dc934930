// Replaces com.aliyun.svideo.editor.bean.AlivcEditInputParam (short-video UI module, not served): what the editor opens.
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.media.MediaInfo;

import java.util.ArrayList;

public class AlivcEditInputParam {
    private final ArrayList<MediaInfo> mediaInfos = new ArrayList<>();

    public ArrayList<MediaInfo> getMediaInfos() { return mediaInfos; }

    public static class Builder {
        public AlivcEditInputParam defaultBuild() {
            return new AlivcEditInputParam();
        }
    }
}
