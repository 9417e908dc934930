/*
 * Shows the user's blacklist as a paged, refreshable list and lets each entry be unblocked. Two
 * flows on the shared UserViewModel drive it: blacklist pages are appended through the refresh
 * layout, and unblock results remove the row whose customerId matches. Tapping an item's remove
 * view calls cancelBlock, and each refresh calls getBlacklist with the layout's current page
 * index. The adapter read by the removal collector is created in initBlackListView, which runs
 * after both collectors are launched.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.bean.BlackListItem
import com.selrovio.picopino.databinding.FragmentBlacklistBinding
import com.selrovio.picopino.databinding.ItemBlacklistBinding
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BlackListFragment :
    BaseTitleFragment<FragmentBlacklistBinding>(FragmentBlacklistBinding::inflate) {
    override fun getTitleString(): CharSequence = getString(com.selrovio.reslib.R.string.black_list)

    /**
     * Backing list handed to the adapter as its models; it is emptied on back press.
     */
    private val blacklist = mutableListOf<BlackListItem>()
    private lateinit var adapter: BindingAdapter

    override fun onBackPressedSupport(): Boolean {
        blacklist.clear()
        return super.onBackPressedSupport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserViewModel.getInstance().userBlacklistState.flowWithLifecycle(lifecycle).filter {
            it != null
        }.onEach { items ->
            items?.let {
                // Appends this page's items; the lambda tells the layout whether another page can
                // be loaded.
                mBinding.refreshPrl.addData(items.items) { items.pagination.more }
            }
        }.launchIn(lifecycleScope)

        UserViewModel.getInstance().removeBlackListState.flowWithLifecycle(lifecycle).filter {
            it != null
        }.onEach { customerId ->
            for (index in 0 until adapter.modelCount) {
                val model = adapter.getModel<BlackListItem>(index)
                if (customerId != null) {
                    if (model.customerId == customerId) {
                        // Removed from the adapter's own list, which addData fills
                        adapter.mutable.removeAt(index)
                        adapter.notifyItemRemoved(index)
                        adapter.notifyDataSetChanged()
                        // Removing the last row switches the layout to its empty state.
                        if (adapter.modelCount == 0) {
                            mBinding.refreshPrl.showEmpty()
                        }
                        return@onEach
                    }
                }
            }
        }.launchIn(lifecycleScope)

        initBlackListView()
    }

    private fun initBlackListView() {
        adapter = mBinding.blacklistRv.linear().divider {
            setDivider(22, true)
        }.setup {
            addType<BlackListItem>(R.layout.item_blacklist)
            onBind {
                val binding = ItemBlacklistBinding.bind(itemView)
                getModel<BlackListItem>().let {
                    binding.usernameTv.text = it.nickname
                    // The avatar binder takes the customer id as a String.
                    binding.portraitIv.bindUserData(it.faceUrl, it.customerId.toString())
                }
            }

            onClick(R.id.blacklist_remove_tv) {
                UserViewModel.getInstance()
                    .cancelBlock(getModel<BlackListItem>().customerId)
            }
        }
        adapter.models = blacklist

        // The request uses the layout's page index; autoRefresh starts the first load without a
        // pull gesture.
        mBinding.refreshPrl.onRefresh {
            //获取黑名单
            UserViewModel.getInstance().getBlacklist(mBinding.refreshPrl.index)
        }.autoRefresh()
        // Fills the empty view's icon and tip text when there are no entries.
        mBinding.refreshPrl.onEmpty {
            findViewById<ImageView>(R.id.icon_iv).setImageResource(com.selrovio.reslib.R.mipmap.ic_search_empty)
            findViewById<TextView>(R.id.tips_tv).text = context.getString(R.string.you_have_no_blacklist)
        }
    }
}
