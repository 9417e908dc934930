// Replaces com.aliyun.svideo.recorder.bean.AlivcRecordInputParam (short-video UI module, not served); the app sets no option.
package com.aliyun.svideo.recorder.bean;

public class AlivcRecordInputParam {

    public static class Builder {
        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam();
        }
    }
}
