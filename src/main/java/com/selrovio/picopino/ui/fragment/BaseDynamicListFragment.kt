/*
 * Shows a paged list of dynamic items in a pull-refresh layout, and leaves it to subclasses to
 * fetch each page and open an item's details. On view creation it binds the list adapter and
 * routes the layout's page loads through getDynamicData. It then starts the first refresh and
 * listens for like events, updating matching rows in place. The activity-shared HomeViewModel
 * takes like requests and holds a refresh-success flag, which onRefresh clears and each successful
 * page sets.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.talsavio.network.entity.ApiResponse
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.DynamicListHelper.Companion.bindDynamicListAdapter
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.DynamicListBean
import com.selrovio.picopino.databinding.FragmentDynamicListBinding
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel
import kotlinx.coroutines.Dispatchers

abstract class BaseDynamicListFragment :
    BaseFragment<FragmentDynamicListBinding>(FragmentDynamicListBinding::inflate) {
    var userId: String? = null
    private var adapter: BindingAdapter? = null

    // 与Activity共享的ViewModel
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * 请求动态列表
     */
    abstract suspend fun getDynamicData(page: Int): ApiResponse<DynamicListBean?>

    /**
     * 跳转到动态详情页面，子类实现各自的逻辑
     */
    abstract fun startDetailFormRecommend(model: DynamicItem)

    /**
     * 默认不支持下拉刷新，有需要可以重写此方法
     */
    open fun isEnableRefresh(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = bindDynamicListAdapter(mBinding.contentRv, { id ->
            // 动态点赞
            homeViewModel.likeDynamic(id.toString())
        }, { item, _ ->
            startDetailFormRecommend(item)
        }, { item, _ ->
            ImageDetailsActivity.startImageDetails(requireContext(), item)
        })
        // The layout passes its own page counter as index, so both refresh and load-more come
        // through this one callback.
        mBinding.refreshPrl.onRefresh { getDynamicList(index) }
        mBinding.refreshPrl.setEnableRefresh(isEnableRefresh())
        // This must follow the callback registration above, because refresh() fires that callback
        // to load the first page.
        onRefresh()
        // 动态点赞
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this, DynamicLikeEvent::class.java.name, Lifecycle.State.STARTED,
                Dispatchers.Main.immediate, false
            ) { event: DynamicLikeEvent ->
                var like: Int
                repeat(adapter?.modelCount!!) { index ->
                    adapter!!.getModel<DynamicItem>(index).apply {
                        // An event matches a row by either its customerVideoId or its id, so every
                        // matching row is updated.
                        if (customerVideoId.toString() == event.id || id.toString() == event.id) {
                            like = isLike
                            isLike = if (event.isSelected) 1 else 0
                            // Previous isLike decides the count: liked from 0 with 5 gives 6,
                            // liked again stays 5, unliked from 1 gives 4, unliked from 0 stays 5.
                            likeNum =
                                if (event.isSelected) if (like == 0) likeNum + 1 else likeNum else if (like == 0) likeNum else likeNum - 1
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
    }


    private fun getDynamicList(index: Int) {
        launchAndCollect({ getDynamicData(index) }) {
            // Only success is handled; addData's lambda reports more pages, and null pagination
            // ends paging.
            onSuccess = {
                homeViewModel.refreshSuccessState.value = true
                // 根据分页信息判断是否还有更多数据
                mBinding.refreshPrl.addData(it?.items) { it?.pagination?.more == true }
            }
        }
    }

    fun onRefresh() {
        // Clearing first lets observers see false, then true once a page succeeds.
        homeViewModel.refreshSuccessState.value = false
        mBinding.refreshPrl.refresh()
    }
}
