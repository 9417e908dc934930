// Replaces com.weikaiyun.fragmentation (not served): the calls the app makes, over androidx FragmentManager.
package com.weikaiyun.fragmentation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

open class SupportFragment : Fragment() {

    lateinit var _mActivity: SupportActivity

    private var resultTarget: SupportFragment? = null
    private var requestCode = 0
    private var resultCode = 0
    private var resultData: Bundle? = null
    private var visibleToUser = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _mActivity = context as SupportActivity
    }

    fun loadRootFragment(containerId: Int, toFragment: Fragment) {
        SupportActivity.loadRoot(childFragmentManager, containerId, toFragment)
    }

    /** Opens [toFragment] in this fragment's container, above this one. */
    fun start(toFragment: Fragment) {
        SupportActivity.startAbove(parentFragmentManager, this, toFragment)
    }

    /** As [start]; the result [toFragment] sets reaches [onFragmentResult] when it closes. */
    fun startForResult(toFragment: SupportFragment, requestCode: Int) {
        toFragment.resultTarget = this
        toFragment.requestCode = requestCode
        start(toFragment)
    }

    fun setFragmentResult(resultCode: Int, bundle: Bundle?) {
        this.resultCode = resultCode
        resultData = bundle
    }

    open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    }

    /** Closes this fragment; the root fragment of an activity closes the activity. */
    fun pop() {
        val fm = parentFragmentManager
        if (fm.backStackEntryCount > 0) fm.popBackStack()
        else if (fm === _mActivity.supportFragmentManager) _mActivity.finish()
    }

    /** Returns true when the fragment handled the back press itself. */
    open fun onBackPressedSupport(): Boolean = false

    open fun onVisible() {
    }

    open fun onInvisible() {
    }

    override fun onResume() {
        super.onResume()
        changeVisible(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        changeVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        changeVisible(!hidden && isResumed)
    }

    private fun changeVisible(visible: Boolean) {
        if (visible == visibleToUser) return
        visibleToUser = visible
        if (visible) onVisible() else onInvisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultTarget?.onFragmentResult(requestCode, resultCode, resultData)
        resultTarget = null
    }
}
