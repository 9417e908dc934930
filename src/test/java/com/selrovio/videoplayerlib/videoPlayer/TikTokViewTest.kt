package com.selrovio.videoplayerlib.videoPlayer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TikTokViewTest {

    @Test
    fun prepareStartHoldsPaused_startPreparePlayThenStartPlays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = "file:///video/1.mp4"
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(activity, Uri.parse(url), null), ShadowMediaPlayer.MediaInfo(5000, 10)
        )
        val view = TikTokView(activity)
        activity.setContentView(view)
        view.setUrl(url)

        view.prepareStart()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(VideoView.STATE_PAUSED, view.currentPlayState)

        view.startPreparePlay()
        view.start()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(VideoView.STATE_PLAYING, view.currentPlayState)
        view.release()
    }
}
