// Replaces com.aliyun.svideosdk.editor.AliyunIComposeCallBack (short-video SDK, not served).
package com.aliyun.svideosdk.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
