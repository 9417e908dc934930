// Replaces com.aliyun.svideo.editor.publish.ComposeFactory (short-video UI module, not served).
package com.aliyun.svideo.editor.publish;

import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;

public class ComposeFactory {
    public static AliyunVodCompose getAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
