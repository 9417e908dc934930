/*
 * Shows search results as two child fragments, a user-list preview and a dynamic list, each in its
 * own container, and hides the divider between them when the user list reports no data.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View

import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.databinding.FragmentSearchAllBinding

class SearchAllFragment : BaseFragment<FragmentSearchAllBinding>(
    FragmentSearchAllBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 用户预览（2个）与作品列表
        if (childFragmentManager.findFragmentById(mBinding.userContentFv.id) == null) {
            // Only the user container is checked because both children are added together, so a
            // restored pair is not added twice; commitNow attaches them at once, so the cast below
            // finds the fragment.
            childFragmentManager.beginTransaction()
                .add(mBinding.userContentFv.id, SearchUserListFragment())
                .add(mBinding.dynamicListFv.id, SearchDynamicListFragment())
                .commitNow()
        }
        // Hide the divider when the user list comes back empty
        (mBinding.userContentFv.getFragment() as SearchUserListFragment).setDataEmptyCallback {
            // Nothing in this fragment sets the divider visible again.
            mBinding.contentLine.visibility = View.GONE
        }


    }
}
