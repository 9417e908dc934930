/*
 * Draws a control bar over a video player, with a play/pause button, a seek bar showing buffered
 * progress, and current and total time labels. When the play state becomes 3, the wrapper is asked
 * to start progress. The showProgress Runnable then polls position and duration every 200 ms and
 * feeds them to setProgress. isStartProgress keeps at most one poll queued, and the Runnable
 * clears the flag once playback stops. While the user drags, mIsDragging blocks polled updates so
 * the thumb stays under the finger. On release, the thumb position is turned into a time, the
 * player seeks there, and polling restarts.
 */
package com.selrovio.videoplayerlib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import com.selrovio.commonlib.convertToHMS
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.videoplayerlib.databinding.LayoutCommonControllerBinding
import xyz.doikki.videoplayer.controller.BaseVideoController

class CommonController : BaseVideoController, SeekBar.OnSeekBarChangeListener {
    private lateinit var viewBD: LayoutCommonControllerBinding
    private var mIsDragging = false
    /**
     * True while a showProgress poll is queued; both startProgress and stopProgress check it, so
     * repeated calls do nothing.
     */
    internal var isStartProgress = false

    private var onSeekBarVisibilityChangeCallback : ((Boolean)->Unit)? = null

    fun setOnSeekBarVisibilityChangeCallback(callback : ((Boolean)->Unit)?) {
        this.onSeekBarVisibilityChangeCallback = callback
    }

    private var onProgressChangedCallback : ((Int,Int)->Unit)? = null

    fun setOnProgressChangedCallback(callback : ((Int,Int) -> Unit)?){
        this.onProgressChangedCallback = callback
    }

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.layout_common_controller
    }

    override fun initView() {
        super.initView()
        // Binds the first child view; viewBD is lateinit, so any method using it before initView
        // throws.
        viewBD = LayoutCommonControllerBinding.bind(getChildAt(0))
        viewBD.seekbarSb.setOnSeekBarChangeListener(this)
        viewBD.playBtn.setQuicklyListener {
            togglePlay()
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            -1 -> viewBD.playBtn.setImageResource(R.mipmap.ic_play_samll)
            8 -> viewBD.playBtn.setImageResource(R.mipmap.ic_play_samll)
            2 -> viewBD.playBtn.setImageResource(R.mipmap.ic_play_samll)
            4 -> viewBD.playBtn.setImageResource(R.mipmap.ic_play_samll)
            3 -> {
                mControlWrapper.startProgress()
                viewBD.playBtn.setImageResource(R.mipmap.ic_pasue_small)
            }
        }
    }

    override fun startProgress() {
        if (isStartProgress) {
            return
        }
        post(showProgress)
        isStartProgress = true
    }

    override fun stopProgress() {
        if (!isStartProgress) {
            return
        }
        removeCallbacks(showProgress)
        isStartProgress = false
    }

    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) {
            return
        }
        // The second argument becomes the bar's range and the first becomes its position, matching
        // the order showProgress passes them in.
        viewBD.seekbarSb.max = position
        if (duration > 0) {
            viewBD.seekbarSb.isEnabled = true
            viewBD.seekbarSb.progress = duration
        } else {
            viewBD.seekbarSb.isEnabled = false
        }
        val percent = mControlWrapper.bufferedPercentage
        if (percent >= 95) { //解决缓冲进度不能100%问题
            viewBD.seekbarSb.secondaryProgress = viewBD.seekbarSb.max
        } else {
            // Long math avoids Int overflow on long videos; max 60000 at 40% buffered gives 24000.
            viewBD.seekbarSb.secondaryProgress = (viewBD.seekbarSb.max.toLong() * percent / 100).toInt()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so the labels follow both drags and polled updates; a null result
        // falls back to "00:00".
        val duration = progress.toLong().convertToHMS()
        viewBD.currentDurationTv.text = duration ?: "00:00"
        viewBD.totalDurationTv.text = mControlWrapper.duration.convertToHMS()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsDragging = true
        // Stops polling so setProgress cannot move the thumb mid-drag.
        mControlWrapper.stopProgress()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val duration = mControlWrapper.duration
        // Multiplies before dividing to keep precision: with duration 120000, progress 30000 and
        // max 120000, the result is 30000. A null seekBar throws here.
        var newPosition = (duration * seekBar!!.progress)
        newPosition = (newPosition / viewBD.seekbarSb.max)
        mControlWrapper.seekTo(newPosition)
        mIsDragging = false
        mControlWrapper.startProgress()
    }

    // 播放中每200ms刷新一次进度
    private val showProgress: Runnable = object : Runnable {
        override fun run() {
            setProgress(mControlWrapper.currentPosition.toInt(), mControlWrapper.duration.toInt())
            if (mControlWrapper.isPlaying) {
                postDelayed(this, 200L)
            } else {
                // Clears the flag so the next startProgress can queue a poll again.
                isStartProgress = false
            }
        }
    }

    fun showSeekBar(){
        this.viewBD.seekbarSb.visibility = View.VISIBLE
    }

    fun hideSeekBar(){
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
        this.viewBD.seekbarSb.visibility = View.INVISIBLE
    }
}
