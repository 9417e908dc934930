// Replaces com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory (short-video SDK, not served): frames are
// read with android.media.MediaMetadataRetriever.
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

public class AliyunThumbnailFetcherFactory {
    public static final int ERROR_NO_FRAME = -1;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new Fetcher();
    }

    private static final class VideoSource {
        final String path;
        final long start;
        final long end;

        VideoSource(String path, long start, long end) {
            this.path = path;
            this.start = start;
            this.end = end;
        }
    }

    private static final class Fetcher implements AliyunIThumbnailFetcher {
        private final List<VideoSource> sources = new ArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private int width;
        private int height;

        @Override
        public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
            sources.add(new VideoSource(path, startTime, endTime));
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = width;
            this.height = height;
            return 0;
        }

        @Override
        public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
            List<VideoSource> list = new ArrayList<>(sources);
            new Thread(() -> {
                for (int i = 0; i < times.length; i++) {
                    Bitmap frame = frameAt(list, times[i]);
                    final int index = i;
                    final long time = times[i];
                    if (frame == null) {
                        main.post(() -> callback.onError(ERROR_NO_FRAME));
                    } else {
                        main.post(() -> callback.onThumbnailReady(frame, time, index));
                    }
                }
            }, "thumbnail-fetcher").start();
            return 0;
        }

        @Override
        public void release() {
            sources.clear();
            main.removeCallbacksAndMessages(null);
        }

        private Bitmap frameAt(List<VideoSource> list, long timeMs) {
            long t = timeMs;
            for (VideoSource source : list) {
                long span = source.end - source.start;
                if (t < span) {
                    Bitmap frame = readFrame(source.path, (source.start + t) * 1000L);
                    return frame == null ? null : fit(frame);
                }
                t -= span;
            }
            return null;
        }

        private static Bitmap readFrame(String path, long timeUs) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        // Centre crop to width x height.
        private Bitmap fit(Bitmap frame) {
            if (width <= 0 || height <= 0 || (frame.getWidth() == width && frame.getHeight() == height)) {
                return frame;
            }
            float scale = Math.max(width / (float) frame.getWidth(), height / (float) frame.getHeight());
            int cropW = Math.min(frame.getWidth(), Math.round(width / scale));
            int cropH = Math.min(frame.getHeight(), Math.round(height / scale));
            Bitmap cropped = Bitmap.createBitmap(frame, (frame.getWidth() - cropW) / 2, (frame.getHeight() - cropH) / 2, cropW, cropH);
            return Bitmap.createScaledBitmap(cropped, width, height, true);
        }
    }
}
