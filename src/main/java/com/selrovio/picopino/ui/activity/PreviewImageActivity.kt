/*
 * Shows one image full screen from a URL carried in the "mediaUrl" extra, optionally entering
 * through a shared-element transition from the tapped view. Both start overloads write that extra;
 * onViewCreate reads it, hides the system UI, and loads the image with Glide into the photo view.
 * Tapping the photo view runs back navigation, closing the preview.
 */
package com.selrovio.picopino.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.ActivityPreviewImageBinding

class PreviewImageActivity :
    BaseActivity<ActivityPreviewImageBinding>(ActivityPreviewImageBinding::inflate) {

    companion object {
        fun start(url: String, context: Context) {
            context.startActivity(Intent(context, PreviewImageActivity::class.java).apply {
                putExtra("mediaUrl", url)
            })
        }

        fun start(
            url: String,
            context: Activity,
            shareView: View,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, PreviewImageActivity::class.java).apply {
                putExtra("mediaUrl", url)
            }
            // Pairs shareView with the transition name "transitionImage"; with a launcher the same
            // options go to launch() so the caller can receive a result, otherwise a plain start
            // uses the options bundle.
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                shareView,
                "transitionImage"
            )
            if (launcher == null) context.startActivity(intent, compat.toBundle())
            else launcher.launch(intent, compat)
        }
    }

    override fun onViewCreate() {
        super.onViewCreate()
        hideSystemUI()
        // Null when the activity was started without the "mediaUrl" extra.
        val url = intent.getStringExtra("mediaUrl")
        mBinding.photoPv.setQuicklyListener {
            onBackPressedSupport()
        }
        Glide.with(this)
            .asDrawable()
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mBinding.photoPv.setImageDrawable(resource)
                    // Animated drawables, such as GIFs, must be started explicitly or they stay on
                    // one frame.
                    if (resource is Animatable) resource.start()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
