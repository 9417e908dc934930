/*
 * Feeds the shared dynamic list with the collection of the user in userId. The base class asks for
 * a page, this class forwards the request to HomeViewModel, and a tapped item opens the video
 * detail screen in its collection mode.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.activityViewModels
import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel

class UserCollectionListFragment : BaseDynamicListFragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same HomeViewModel
     * instance.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override suspend fun getDynamicData(page: Int): ApiResponse<DynamicListBean> {
        return homeViewModel.getUserCollectionList(userId, page)
    }

    override fun startDetailFormRecommend(model: DynamicItem) {
        // A null userId is passed on as an empty string.
        VideoDetailsActivity.startDetailFormCollect(requireContext(), model, userId ?: "")
    }

}
