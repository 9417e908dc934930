/*
 * Fragment base that nests the subclass's binding inside a shared title layout and sets the title
 * text and back button once the view exists. The back button first lets this fragment handle the
 * back press. If the fragment does not handle it, the press goes to the host activity, which must
 * be a BaseActivity.
 */
package com.selrovio.commonlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.selrovio.commonlib.databinding.FragmentTitleBaseBinding
import com.selrovio.commonlib.setQuicklyListener

abstract class BaseTitleFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflate) {

    abstract fun getTitleString(): CharSequence

    private var _titleBinding: FragmentTitleBaseBinding? = null
    private val titleBinding: FragmentTitleBaseBinding
        get() = _titleBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent's onCreateView gets contentFl as its container so layout params resolve
        // against it; because it inflates with attachToRoot false, the result is added here by
        // hand.
        _titleBinding = FragmentTitleBaseBinding.inflate(inflater, container, false)
        titleBinding.contentFl.addView(
            super.onCreateView(
                inflater,
                _titleBinding?.contentFl,
                savedInstanceState
            )
        )
        return titleBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBinding.titleTv.text = getTitleString()
        titleBinding.backIv.setQuicklyListener {
            val canHandle = onBackPressedSupport()
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            if (!canHandle) (requireActivity() as BaseActivity<*>).onBackPressedSupport()
        }
    }

}
