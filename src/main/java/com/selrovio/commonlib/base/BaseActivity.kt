/*
 * Base activity that inflates its ViewBinding with a function passed to the constructor and then
 * puts the status bar into immersive mode. onCreate runs initContentView, which inflates the
 * binding, sets the content view, calls the onViewCreate hook and applies immersive mode last, so
 * mBinding can be used from onViewCreate onward. Subclasses also get helpers for toasts, hiding
 * the system bars and leaving immersive mode.
 */
package com.selrovio.commonlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

import com.drake.statusbar.immersive
import com.drake.statusbar.immersiveExit
import com.hjq.toast.ToastUtils
import com.selrovio.commonlib.IUiView
import com.selrovio.commonlib.view.LoadingDialog
import com.weikaiyun.fragmentation.SupportActivity

abstract class BaseActivity<VB : ViewBinding>(

    private val inflater: (LayoutInflater) -> VB,
    val isDarkMode: Boolean = true,
) : SupportActivity(), IUiView {

    /**
     * Set in initContentView during onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    // 再次封装setContentView
    open fun initContentView() {
        // An override that replaces this method must repeat these steps in this order, so that
        // onViewCreate runs with the binding already set as the content view.
        mBinding = inflater(layoutInflater)
        setContentView(mBinding.root)
        onViewCreate()
        setStatusBarTranslucent()
    }

    open fun onViewCreate() {
    }

    open suspend fun initObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subclasses that override dismissLoading get one last call when the activity is
        // destroyed.
        dismissLoading()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    fun showToast(text: String) {
        // Unlike the top-level showToast, this calls ToastUtils directly and does not first check
        // that it has been initialised.
        ToastUtils.show(text)
    }


    fun hideSystemUI() {

        // 获取 WindowInsetsController
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(mBinding.root)

        windowInsetsController?.let {
            // 隐藏状态栏和导航栏
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.hide(WindowInsetsCompat.Type.statusBars())

            // 设置系统栏的行为，例如：用户滑动后再次显示
            it.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * 设置状态栏为透明，并且状态栏文字默认黑色
     */
    protected fun setStatusBarTranslucent(view: View? = null) {
        immersive(
            0, isDarkMode
        )

    }

    fun exitStatusBarTranslucent() {
        // Undoes the immersive setup that setStatusBarTranslucent applies at the end of
        // initContentView.
        immersiveExit()
    }
}
