/*
 * Shows a swipeable series of guide images given by the caller, then moves on to the home screen.
 * With no images it goes straight to home. Otherwise it writes 5 under versionCode in MMKV and
 * binds each URL to a page. Both the start button and back lead to home.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {


    companion object{
        fun start(context: Context,imageList : ArrayList<String>){
            val intent = Intent(context, GuideActivity::class.java).apply {
                putStringArrayListExtra("imageList",imageList)
            }
            context.startActivity(intent)
        }
    }


    override fun onViewCreate() {
        super.onViewCreate()

        val imageList = intent.getStringArrayListExtra("imageList")
        // Returning early skips the versionCode write.
        if(imageList.isNullOrEmpty()) return startHomeActivity()
        MyApp.mmkv.encode("versionCode",5)
        initGuideAdapter(imageList!!)
        mBinding.nowStartTv.setQuicklyListener {
            startHomeActivity()
        }
    }

    private fun startHomeActivity(){
        val intent = Intent(this,HomeActivity::class.java)
        startActivity(intent)
        // Finishing drops the guide from the back stack, so back from home does not return here.
        finish()
    }





    private fun initGuideAdapter(imageList : ArrayList<String>) {
        val guideAdapter = BindingAdapter().apply {
            addType<String>(R.layout.item_dynamic_image)
            onBind {
                val image = findView<ImageView>(R.id.preview_iv)
                val url = this.getModel<String>()
                Glide.with(this@GuideActivity).load(url).override(image.width,image.height).into(image)
            }
        }.apply { this.models = imageList }

        mBinding.apply {
            guideContentVp.adapter = guideAdapter
            indicatorDi.attachTo(guideContentVp)
            guideContentVp.offscreenPageLimit = 2
            // With a single image there is nothing to page through, so the indicator is hidden;
            // INVISIBLE keeps its space in the layout.
            if (imageList.size <= 1) indicatorDi.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressedSupport() {
        // Back acts like the start button and goes to home.
        startHomeActivity()
    }
}
