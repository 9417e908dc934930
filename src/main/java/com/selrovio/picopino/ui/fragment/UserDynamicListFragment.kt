/*
 * Feeds the shared dynamic list with the posts of the user in userId. Each page request from the
 * base class goes to HomeViewModel, and a tapped item opens the video detail screen in its dynamic
 * mode.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.activityViewModels
import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel

class UserDynamicListFragment : BaseDynamicListFragment() {
    /**
     * Activity-scoped, so this fragment shares one HomeViewModel with its sibling fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    override suspend fun getDynamicData(page: Int): ApiResponse<DynamicListBean> {
        return homeViewModel.getUserDynamicList(userId, page = page)
    }

    override fun startDetailFormRecommend(model: DynamicItem) {
        // A null userId is passed as an empty string.
        VideoDetailsActivity.startDetailFormDynamic(requireContext(), model, userId ?: "")
    }
}
