/*
 * Activity base that wraps the subclass's binding inside a shared title layout with a title text
 * and a back button. initContentView repeats the parent's steps, but first places the subclass
 * content into the title layout's contentFl and then sets the title root as the content view.
 */
package com.selrovio.commonlib.base

import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.selrovio.commonlib.databinding.FragmentTitleBaseBinding
import com.selrovio.commonlib.setQuicklyListener

abstract class BaseTitleActivity<VB : ViewBinding>(
    val inflate: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflate) {


    private var _titleBinding: FragmentTitleBaseBinding? = null
    private val titleBinding: FragmentTitleBaseBinding
        get() = _titleBinding!!

    abstract fun getTitleString(): CharSequence

    override fun initContentView() {
        _titleBinding = FragmentTitleBaseBinding.inflate(layoutInflater)
        mBinding = inflate(layoutInflater)
        titleBinding.contentFl.addView(mBinding.root)
        setContentView(titleBinding.root)
        onViewCreate()
        setStatusBarTranslucent()

    }

    /**
     * Subclasses that override this must call super, or the title text and the back button are
     * never set up.
     */
    override fun onViewCreate() {
        titleBinding.titleTv.text = getTitleString()
        titleBinding.backIv.setQuicklyListener {
            onBackPressedSupport()
        }
    }

    fun hideTitle() {
        // Also turns off fitsSystemWindows, so the title container stops padding itself for the
        // system bars once the bar is gone.
        titleBinding.titleRl.visibility = View.GONE
        titleBinding.titleContentRl.fitsSystemWindows = false
    }
}
