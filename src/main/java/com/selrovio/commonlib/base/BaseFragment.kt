/*
 * Base fragment that inflates a ViewBinding with a function passed to the constructor in
 * onCreateView and clears it in onDestroyView, so mBinding is valid only between those two calls.
 * showLoading and dismissLoading drive a LoadingDialog that is created on first use, and showToast
 * forwards to the top-level ToastUtils helper.
 */
package com.selrovio.commonlib.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.selrovio.commonlib.IUiView
import com.selrovio.commonlib.view.LoadingDialog
import com.weikaiyun.fragmentation.SupportFragment

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : SupportFragment(), IUiView {


    private var _binding: VB? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, for example from a
     * callback that outlives the view.
     */
    val mBinding get() = _binding!!

    /**
     * Built on the first show or dismiss; requireContext throws if that happens while the fragment
     * is not attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, because the fragment instance can outlive its
        // view, for example while it sits on the back stack.
        _binding = null
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    fun showToast(text: String) {
        com.selrovio.commonlib.showToast(text)
    }

}
