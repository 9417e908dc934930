package com.selrovio.videoplayerlib.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.selrovio.videoplayerlib.TikTokController;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 详情页竖屏视频：自带 TikTokController。prepareStart 只准备不播放（到播放状态即暂停），
 * startPreparePlay 取消这个暂停，之后 start 正常播放。
 */
public class TikTokView extends VideoView {

    @Nullable
    public TikTokController mControlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mControlWrapper = new TikTokController(context);
        setVideoController(mControlWrapper);
    }

    public boolean getLooping() {
        return mIsLooping;
    }

    public void prepareStart() {
        if (mControlWrapper != null) {
            mControlWrapper.prepareStart();
        } else {
            start();
        }
    }

    public void startPreparePlay() {
        if (mControlWrapper != null) {
            mControlWrapper.resetPrepareStart();
        }
    }
}
