package com.selrovio.videoplayerlib.videoPlayer;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.selrovio.videoplayerlib.CommonController;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 预览用视频：自带 CommonController（播放键、进度条、时长），可播 content:// 的本地视频。
 */
public class CommonVideoView extends VideoView {

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVideoController(new CommonController(context));
    }

    public boolean isLooping() {
        return mIsLooping;
    }

    public void setUri(Uri uri) {
        setUrl(uri.toString());
    }

    /** content:// 也是本地视频，不弹移动网络提示 */
    @Override
    protected boolean isLocalDataSource() {
        return super.isLocalDataSource()
                || (!TextUtils.isEmpty(mUrl)
                && ContentResolver.SCHEME_CONTENT.equals(Uri.parse(mUrl).getScheme()));
    }
}
