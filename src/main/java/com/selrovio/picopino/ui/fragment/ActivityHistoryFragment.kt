/*
 * Shows a paged, pull-to-refresh list of items that come from a view model shared with the host
 * activity. Refreshing or paging asks the view model for a page, and each page it emits is
 * appended to the refresh layout's list. The layout decides from the page's pagination flag
 * whether more pages can be requested.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.HistoryActivityListItem
import com.selrovio.picopino.databinding.FragmentActivityHistoryBinding
import com.selrovio.picopino.databinding.ItemHistoryActivityBinding
import com.selrovio.picopino.vm.ActivityCenterViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ActivityHistoryFragment :
    BaseTitleFragment<FragmentActivityHistoryBinding>(FragmentActivityHistoryBinding::inflate) {

    /**
     * Scoped to the host activity, so the same state is shared with its other fragments and
     * outlives this fragment's view.
     */
    private val activityViewModel: ActivityCenterViewModel by activityViewModels()


    override fun getTitleString(): CharSequence {
        return getString(R.string.activity_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Collection stops while the fragment's view is below STARTED and restarts when it returns.
        activityViewModel.historyActivityListState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // null is the state's initial value and its reset after each page, not a page
                it ?: return@onEach
                // Further pages are only requested while the server reports more
                mBinding.contentPrl.addData(it.items) {
                    it.pagination.more
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        mBinding.contentPrl.onRefresh {
            // index is the refresh layout's current page, requested with a page size of 10;
            // autoRefresh triggers the first load as soon as the view is created.
            activityViewModel.getHistoryActivity(index, 10)
        }.autoRefresh()
    }

    private fun initView() {
        // One model type and one layout, so every row binds the same way.
        mBinding.historyRv.linear(RecyclerView.VERTICAL).setup {
            addType<HistoryActivityListItem> {
                R.layout.item_history_activity
            }
            onBind {
                val item = getModel<HistoryActivityListItem>()
                // The binding is rebuilt from itemView on each bind rather than being kept on the
                // holder.
                val binding = ItemHistoryActivityBinding.bind(itemView)
                binding.activityNameTv.text = item.activityName
                binding.coverIv.loadRoundImage(item.coverImage, 6)
            }
        }
    }


}
