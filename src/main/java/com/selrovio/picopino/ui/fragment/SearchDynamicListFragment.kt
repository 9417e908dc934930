/*
 * Shows search results as dynamic items in a staggered grid, with a header for choosing the sort
 * order. Each non-empty keyword from the shared HomeViewModel is stored and triggers a refresh of
 * pagePrl. Its refresh callback calls loadMore with the page index, which requests that page for
 * the stored keyword and currentType and appends the results. The header's two sort buttons change
 * currentType and refresh the list. An app-wide like event updates matching items in place, which
 * relies on the adapter having been created earlier in onViewCreated.
 */
package com.selrovio.picopino.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.DynamicListHelper
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.HeaderModel
import com.selrovio.picopino.databinding.FragmentSerachDynamicBinding
import com.selrovio.picopino.databinding.ItemDynamicSearchHeaderBinding
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchDynamicListFragment :
    BaseFragment<FragmentSerachDynamicBinding>(FragmentSerachDynamicBinding::inflate) {

    /**
     * Stays null until onViewCreated; the like-event handler asserts it is non-null.
     */
    private var adapter: BindingAdapter? = null

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Stays null until the first non-empty keyword arrives and is passed to the request as is;
     * opening video details substitutes an empty string for null.
     */
    private var keyword: String? = null

    /**
     * Sort key sent with every page request; the header buttons set only "heat" or "createdAt",
     * and the default matches the header button selected at first.
     */
    private var currentType: String = "heat"
    /**
     * Compared by identity with the bound view, so a header view that has already been set up is
     * not set up again.
     */
    private var headerBinding: ItemDynamicSearchHeaderBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DynamicListHelper.bindDynamicListAdapter(
            mBinding.contentRv,
            { homeViewModel.likeDynamic(it.toString()) },
            { dynamicItem, _ ->
                VideoDetailsActivity.startDetailFormSearch(
                    requireContext(), dynamicItem, keyword ?: ""
                )
            },
            { dynamicItem, _ ->
                ImageDetailsActivity.startImageDetails(
                    requireContext(), dynamicItem
                )
            },
            bindHeaderCallback = { _, view ->
                if (headerBinding?.root !== view) {
                    // The header may be bound many times while scrolling; listeners and the
                    // full-span setup are applied only once per header view.
                    initHeaderView(view)
                }
            },
        )

        // The header layout type is registered before the header model is added, so the adapter
        // can render it.
        adapter?.addType<HeaderModel>(R.layout.item_dynamic_search_header)

        adapter?.addHeader(HeaderModel())

        // Events are delivered on the main thread, and only while the fragment is at least
        // STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                DynamicLikeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: DynamicLikeEvent ->
                // positions count the header row, so it is added to the model count
                repeat(adapter!!.headerCount + adapter!!.modelCount) { index ->
                    // the header row holds no dynamic item
                    if (adapter?.isHeader(index) == true) return@repeat
                    val dynamicItem = adapter!!.getModel<DynamicItem>(index)
                    // event.id is a string, so both numeric ids are converted before comparing,
                    // and a match on either one counts.
                    if (dynamicItem.customerVideoId.toString() == event.id || dynamicItem.id.toString() == event.id) {
                        val oldLike = dynamicItem.isLike
                        dynamicItem.isLike = if (event.isSelected) 1 else 0
                        // Example: with isLike 0 and likeNum 5, a selected event gives 1 and 6; a
                        // second selected event keeps 6 because oldLike is now 1. Unselecting from
                        // 1 gives 5, and unselecting from 0 leaves the count unchanged.
                        dynamicItem.likeNum = if (event.isSelected) {
                            if (oldLike == 0) dynamicItem.likeNum + 1 else dynamicItem.likeNum
                        } else {
                            if (oldLike == 0) dynamicItem.likeNum else dynamicItem.likeNum - 1
                        }
                        // index is an adapter position that counts the header, so it is the right
                        // position to notify.
                        adapter?.notifyItemChanged(index)
                    }
                }
            }

        // Blank keywords are dropped, so clearing the search text sends no request.
        homeViewModel.searchKeywordState.flowWithLifecycle(
            lifecycle
        ).filter { it.isNotEmpty() }.onEach {
            keyword = it
            mBinding.pagePrl.refresh()
        }.launchIn(lifecycleScope)

        mBinding.pagePrl.onRefresh {
            // index is the refresh layout's own page counter, and loadMore requests that page.
            loadMore(index)
        }

        mBinding.pagePrl.onEmpty {
            // Replaces the default empty-state icon and text with search-specific ones.
            findViewById<ImageView>(R.id.icon_iv)
                ?.setImageResource(com.selrovio.reslib.R.mipmap.ic_search_empty)
            findViewById<TextView>(R.id.tips_tv)?.text =
                getString(com.selrovio.reslib.R.string.no_search_data)
        }
    }

    private fun initHeaderView(view: View) {
        // Full span makes the header stretch across every column of the staggered grid.
        headerBinding = ItemDynamicSearchHeaderBinding.bind(view).also { headerBinding ->
            (headerBinding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                true
        }
        headerBinding?.sortHeartTv?.setQuicklyListener {
            // Tapping the sort that is already active does nothing, which avoids a redundant
            // reload.
            if (currentType == "heat") return@setQuicklyListener
            currentType = "heat"
            mBinding.pagePrl.refresh()
            headerBinding?.sortHeartTv?.isSelected = true
            headerBinding?.sortTimeTv?.isSelected = false
        }
        headerBinding?.sortTimeTv?.setQuicklyListener {
            if (currentType == "createdAt") return@setQuicklyListener
            currentType = "createdAt"
            mBinding.pagePrl.refresh()
            headerBinding?.sortHeartTv?.isSelected = false
            headerBinding?.sortTimeTv?.isSelected = true
        }
        // Initial selection mirrors the default currentType of "heat".
        headerBinding?.sortHeartTv?.isSelected = true
    }

    private fun loadMore(index: Int) {
        launchAndCollect(
            { homeViewModel.getSearchDynamicList(index, keyword = keyword, sortType = currentType) }
        ) {
            // Paging continues only while pagination.more is true; a null bean adds null items and
            // stops further loading.
            onSuccess = { bean ->
                mBinding.pagePrl.addData(bean?.items,
                    hasMore = { bean?.pagination?.more == true })
            }
        }
    }
}
