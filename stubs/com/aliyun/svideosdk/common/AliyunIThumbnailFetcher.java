// Replaces com.aliyun.svideosdk.common.AliyunIThumbnailFetcher (short-video SDK, not served). Written in Java so the
// app may override onThumbnailReady with either Bitmap or Bitmap?.
package com.aliyun.svideosdk.common;

import android.graphics.Bitmap;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {

    /** Times are in milliseconds; endTime is where the source stops counting. */
    int addVideoSource(String path, long startTime, long endTime, long overlapTime);

    /** Frames come back scaled and centre-cropped to width x height (kept as they are when either is 0 or less). */
    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    /** Each time (ms, counted over the sources in order) is answered on the main thread, or onError when no frame can be read. */
    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    /** Drops the sources and the answers not yet delivered. */
    void release();

    enum CropMode {
        Mediate
    }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frameBitmap, long time, int index);

        void onError(int errorCode);
    }
}
