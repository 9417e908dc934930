/*
 * Runs a short-video style overlay on top of BaseVideoController. It shows a thin progress bar
 * that turns into a draggable seek bar while the progress area is touched, a play button while
 * paused, and a pulsing effect on the thin bar while buffering. onPlayStateChanged starts or stops
 * the buffer effect and the progress loop. While playing, the loop reposts showProgress every 200
 * ms and feeds setProgress, which updates both bars and the progress callback. prepareStart and
 * isPrepareStart let a caller load a video that pauses as soon as it reaches state 3.
 */
package com.selrovio.videoplayerlib

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import com.selrovio.commonlib.convertToHMS
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.showToast
import com.selrovio.videoplayerlib.databinding.LayoutTiktokControllerBinding

import xyz.doikki.videoplayer.controller.BaseVideoController

class TikTokController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Held in the companion, so one value is shared by every controller instance.
         */
        private var isPermittedMobileNetPlay = false
    }

    private lateinit var viewBD: LayoutTiktokControllerBinding
    /**
     * Set from onStartTrackingTouch to onStopTrackingTouch; while it is set, setProgress leaves
     * the bars alone so polling cannot pull the thumb away from the finger.
     */
    private var mIsDragging = false
    /**
     * Stops startProgress from posting showProgress twice; showProgress clears it once playback
     * stops.
     */
    internal var isStartProgress = false
    private var progressThumb: Drawable? = null
    var isPrepareStart = false
    /**
     * Animators for the buffering effect, ended and emptied by clearBufferAnimatorList.
     */
    private val bufferAnimatorList = ArrayList<ValueAnimator>()

    private var onProgressChangedCallback: ((duration: Int, position: Int) -> Unit)? = null
    private var onSeekBarVisibilityChangeCallback: ((visibility: Boolean) -> Unit)? = null

    fun setOnSeekBarVisibilityChangeCallback(callback: ((visibility: Boolean) -> Unit)?) {
        onSeekBarVisibilityChangeCallback = callback
    }

    fun setOnProgressChangedCallback(callback: ((duration: Int, position: Int) -> Unit)?) {
        onProgressChangedCallback = callback
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_tiktok_controller
    }

    override fun initView() {
        super.initView()
        // bind(this) looks up the layout's child views inside this controller.
        viewBD = LayoutTiktokControllerBinding.bind(this)
        setQuicklyListener {
            togglePlay()
        }
        val progressFl = findViewById<View>(R.id.progress_fl)
        viewBD.seekbarSb.setOnSeekBarChangeListener(this)
        // Every touch in the progress area is forwarded to the seek bar and consumed, so a drag
        // anywhere there moves it; moving shows the seek bar and lifting hides it.
        progressFl.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                showSeekBar()
            } else if (event.action == MotionEvent.ACTION_UP) {
                hideSeekBar()
            }
            viewBD.seekbarSb.onTouchEvent(event)
            true
        }
    }

    /**
     * Always returns false; the toast appears only when the base check warns, mobile play is not
     * permitted and no prepare-start is pending.
     */
    override fun showNetWarning(): Boolean {
        if (super.showNetWarning()) {
            if (!isPermittedMobileNetPlay && !isPrepareStart) {
                showNetWarningPop()
            }
        }
        return false
    }

    private fun showNetWarningPop() {
        showToast("当前为非WI-FI环境")
    }

    override fun togglePlay() {
        mControlWrapper.togglePlay()
        viewBD.playBtn.visibility = if (mControlWrapper.isPlaying) View.GONE else View.VISIBLE
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        LogUtils.d("onPlayStateChanged", "${this}：$playState")
        when (playState) {
            3 -> {
                // A prepare-start pauses at once and returns, leaving the play button, progress
                // loop and buffer effect untouched.
                if (isPrepareStart) {
                    isPrepareStart = false
                    mControlWrapper.pause()
                    return
                }
                viewBD.playBtn.visibility = View.GONE
                mControlWrapper.startProgress()
                endBufferAnimator()
            }
            8 -> {
                viewBD.playBtn.visibility = View.VISIBLE
            }
            1 -> {
                startBufferAnimator()
            }
            2 -> {
                endBufferAnimator()
            }
        }
    }

    private fun startBufferAnimator() {
        // Ends earlier animators first so two effects never stack.
        clearBufferAnimatorList()
        // Saving only a non-null thumb keeps a repeated call from overwriting the saved thumb with
        // null.
        if (viewBD.progressPb.thumb != null) {
            progressThumb = viewBD.progressPb.thumb
            viewBD.progressPb.thumb = null
        }
        // Alpha swings from 0 to 1 and back, 700 ms each way; the scale below grows from 0 to 1.2
        // over 1400 ms and restarts.
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.duration = 700
        alphaAnimator.repeatCount = 1000
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.addUpdateListener {
            viewBD.progressPb.alpha = it.animatedValue as Float
        }
        bufferAnimatorList.add(alphaAnimator)
        alphaAnimator.start()

        val scaleAnimator = ValueAnimator.ofFloat(0f, 1.2f)
        scaleAnimator.duration = 1400
        scaleAnimator.repeatCount = 1000
        scaleAnimator.repeatMode = ValueAnimator.RESTART
        scaleAnimator.addUpdateListener {
            viewBD.progressPb.scaleX = it.animatedValue as Float
        }
        scaleAnimator.start()
        bufferAnimatorList.add(scaleAnimator)
    }

    /**
     * Restores the saved thumb and sets alpha and scale back to 1, because the animators are cut
     * off partway through.
     */
    private fun endBufferAnimator() {
        clearBufferAnimatorList()
        if (progressThumb != null) {
            viewBD.progressPb.thumb = progressThumb
        }
        progressThumb = null
        viewBD.progressPb.alpha = 1f
        viewBD.progressPb.scaleX = 1f
    }

    private fun clearBufferAnimatorList() {
        bufferAnimatorList.forEach {
            // Listeners are removed before end() so the jump to the end value does not write to
            // the bar.
            it.removeAllUpdateListeners()
            it.end()
        }
        bufferAnimatorList.clear()
    }

    fun prepareStart() {
        // Set before start() so onPlayStateChanged sees it when state 3 arrives.
        isPrepareStart = true
        mControlWrapper.start()
    }

    fun resetPrepareStart() {
        isPrepareStart = false
    }

    override fun startProgress() {
        if (isStartProgress) return
        post(showProgress)
        isStartProgress = true
    }

    override fun stopProgress() {
        if (!isStartProgress) return
        removeCallbacks(showProgress)
        isStartProgress = false
    }

    private val showProgress: Runnable = object : Runnable {
        override fun run() {
            // Current position goes first and duration second; setProgress treats the first as
            // progress and the second as max.
            setProgress(mControlWrapper.currentPosition.toInt(), mControlWrapper.duration.toInt())
            if (mControlWrapper.isPlaying) {
                postDelayed(this, 200)
            } else {
                isStartProgress = false
            }
        }
    }

    /**
     * For example, (30000, 60000) puts both bars at half.
     */
    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) {
            return
        }
        viewBD.seekbarSb.max = position
        viewBD.progressPb.max = position
        // With no positive max the seek bar is disabled and keeps its old progress.
        if (position > 0) {
            viewBD.seekbarSb.isEnabled = true
            viewBD.seekbarSb.progress = duration
            viewBD.progressPb.progress = duration
        } else {
            viewBD.seekbarSb.isEnabled = false
        }
        val percent =
            mControlWrapper.bufferedPercentage
        // At 95 or more the secondary bar is filled. Below that, a max of 60000 at 40 percent
        // gives 24000; Long math keeps max times percent from overflowing Int.
        if (percent >= 95) {
            viewBD.seekbarSb.secondaryProgress = viewBD.seekbarSb.max
            viewBD.progressPb.secondaryProgress = viewBD.progressPb.max
        } else {
            viewBD.seekbarSb.secondaryProgress = (viewBD.seekbarSb.max.toLong() * percent / 100).toInt()
            viewBD.progressPb.secondaryProgress = (viewBD.progressPb.max.toLong() * percent / 100).toInt()
        }
        onProgressChangedCallback?.invoke(duration, position)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // 不是用户拖动引起的不相应
            return
        }
        // convertToHMS may return null, and the label then falls back to 00:00.
        viewBD.currentDurationTv.text = convertToHMS(progress) ?: "00:00"
        viewBD.totalDurationTv.text = "/" + convertToHMS(mControlWrapper.duration)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsDragging = true
        mControlWrapper.stopProgress()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val duration = mControlWrapper.duration
        // Maps the seek bar position back to a player position: duration 60000, max 60000 and
        // progress 15000 seek to 15000.
        val newPosition = duration * seekBar!!.progress / viewBD.seekbarSb.max
        mControlWrapper.seekTo(newPosition)
        // Cleared after seekTo so the restarted loop can update the bars again.
        mIsDragging = false
        mControlWrapper.startProgress()
    }

    private fun showSeekBar() {
        viewBD.seekbarSb.visibility = View.VISIBLE
        viewBD.progressPb.visibility = View.INVISIBLE
        viewBD.durationLl.visibility = View.VISIBLE
        onSeekBarVisibilityChangeCallback?.invoke(true)
    }

    private fun hideSeekBar() {
        viewBD.seekbarSb.visibility = View.INVISIBLE
        viewBD.progressPb.visibility = View.VISIBLE
        viewBD.durationLl.visibility = View.GONE
        onSeekBarVisibilityChangeCallback?.invoke(false)
    }
}
