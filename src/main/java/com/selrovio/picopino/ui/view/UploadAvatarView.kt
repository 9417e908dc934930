/*
 * Builds an avatar picker that stacks a circular image, a masked "upload" label and a camera icon.
 * Tapping it opens SelectMediaActivity, and the chosen image comes back as an ImageCropEvent on
 * the application-scoped event bus. The event handler previews the cropped image and starts an
 * upload through OssViewModel. The upload callbacks then update status and imageUrl. setImageUri
 * replaces the shown image and cancels any running upload, and ossVM is only resolved once the
 * view is attached to a window.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.selrovio.commonlib.ImageCropEvent
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.ui.activity.SelectMediaActivity
import com.selrovio.picopino.vm.OssViewModel
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UploadAvatarView(context: Context) : FrameLayout(context) {
    /**
     * Status starts as DEFAULT and returns to it after setImageUri. It becomes UPLOADING when a
     * crop arrives, and the upload callbacks then set it to SUCCESS or FAIL.
     */
    enum class UploadStatus {
        DEFAULT, UPLOADING, SUCCESS, FAIL
    }

    private var imageView: ImageView =
        CircleImageView(context)
    /**
     * Holds either the URL passed to setImageUri or the data returned by a successful upload. It
     * keeps its previous value while an upload is running.
     */
    var imageUrl: String? = null
    var status = UploadStatus.DEFAULT
    /**
     * Kept so that setImageUri can cancel an upload that a crop event started.
     */
    var uploadJob: Job? = null
    /**
     * Null until onAttachedToWindow finds a ViewModelStoreOwner. While it is null, the safe call
     * in uploadAvatar skips the upload.
     */
    private var ossVM: OssViewModel? = null

    init {
        // One params object is shared by the image, the label and this view itself. Setting
        // gravity after the assignment still affects all of them.
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.layoutParams = layoutParams
        layoutParams.gravity = Gravity.CENTER
        // Children sit at fixed indices: 0 is the image, 1 the label, 2 the camera. onLayout
        // depends on index 2.
        addView(imageView, 0, layoutParams)
        //添加文本
        val textView = TextView(context)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 12f
        textView.text = resources.getText(R.string.upload_avatar)
        textView.background = ContextCompat.getDrawable(context, R.drawable.default_avatar_mask)
        textView.gravity = Gravity.CENTER
        addView(textView, 1, layoutParams)
        //设置相机图标
        val lp = LayoutParams(
            resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_20),
            resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_20)
        )
        val camera = ImageView(context)
        camera.setImageResource(com.selrovio.reslib.R.mipmap.ic_camera)
        addView(camera, 2, lp)

        // The picked image does not return through an activity result. It arrives as the
        // ImageCropEvent observed below.
        setQuicklyListener {
            SelectMediaActivity.start(context)
        }

        // The context must be an AppCompatActivity, or the cast throws. Events are delivered on
        // Main.immediate while that activity is at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<ImageCropEvent>(
                context as AppCompatActivity,
                ImageCropEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Shows the cropped image locally right away, before the upload finishes.
                Glide.with(this@UploadAvatarView).load(it.uri).into(imageView)
                uploadAvatar(it.uri)
            }

    }

    private fun uploadAvatar(uri: Uri) {
        this.status = UploadStatus.UPLOADING
        // Runs in the activity's lifecycleScope, so the upload is cancelled when that activity is
        // destroyed. The flow only wraps the call; collect() drives it and the emitted result is
        // discarded.
        uploadJob = (context as AppCompatActivity).lifecycleScope.launch {
            flow {
                emit(
                    ossVM?.startUploadByOss(uri, requestProgress = { c, t ->

                    }, requestSuccess = {
                        imageUrl = it.data
                        this@UploadAvatarView.status = UploadStatus.SUCCESS
                    }, requestFail = {
                        this@UploadAvatarView.status = UploadStatus.FAIL
                    })
                )
            }.collect()
        }
    }

    /**
     * After the normal FrameLayout pass, this moves the camera icon to the bottom-right corner
     * using measured sizes. For example, an 80x80 view with a 20x20 icon places it at (60, 60, 80,
     * 80).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val view = getChildAt(2)
        val l = measuredWidth - view.measuredWidth
        val t = measuredHeight - view.measuredHeight
        val r = measuredWidth
        val b = measuredHeight
        getChildAt(2).layout(l, t, r, b)
    }

    /**
     * An explicitly set URL overrides any pending upload, and status goes back to DEFAULT.
     */
    fun setImageUri(url: String) {
        uploadJob?.cancel()
        this.status = UploadStatus.DEFAULT
        this.imageUrl = url
        Glide.with(this).load(url).into(imageView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ossVM = findViewTreeViewModelStoreOwner()?.run {
            ViewModelProvider(this).get(OssViewModel::class.java)
        }
    }
}
