// Replaces com.aliyun.svideosdk.common.struct.common.VideoDisplayMode (short-video SDK, not served).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    SCALE
}
