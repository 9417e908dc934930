/*
 * Supplies the followed-users feed to the shared dynamic-list base: pages come from the
 * activity-scoped home view model, items open the video details screen, and refresh is on.
 */
package com.selrovio.picopino.ui.fragment

import androidx.fragment.app.activityViewModels
import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel

class FollowUserDynamicListFragment : BaseDynamicListFragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares one HomeViewModel instance with the
     * activity's other fragments.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * The base's page number is passed through unchanged to the followed-users request.
     */
    override suspend fun getDynamicData(page: Int): ApiResponse<DynamicListBean> {
        return homeViewModel.getFollowUserDynamicList(page = page)
    }

    override fun startDetailFormRecommend(model: DynamicItem) {
        VideoDetailsActivity.startDetailFormPush(requireContext(),model)
    }

    override fun isEnableRefresh(): Boolean {
       return true
    }


}
