/*
 * Loads pages of the user's like list through the activity-scoped home view model and opens the
 * video details screen from an item, passing the item and the user id.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.activityViewModels
import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel

class UserLikeListFragment : BaseDynamicListFragment() {

    /**
     * Scoped to the host activity, so this fragment shares that activity's view model instance.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override suspend fun getDynamicData(page: Int): ApiResponse<DynamicListBean> {
        return homeViewModel.getUserLikeList(userId, page)
    }

    override fun startDetailFormRecommend(model: DynamicItem) {
        VideoDetailsActivity.startDetailFormLike(
            requireContext(),
            model,
            userId ?: ""
        )
    }
}
