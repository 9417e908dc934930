/*
 * Shows a paged list of invitation records. Each refresh or load-more asks the shared
 * UserViewModel for the page at the refresh layout's current index. Replies come back separately
 * through the view model's invitationRecordBeanState flow, which hands the items and a has-more
 * flag to the refresh layout. Rows are bound from InvitationRecordItem, and the empty state shows
 * a plain text tip.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.InvitationRecordBean
import com.selrovio.picopino.bean.InvitationRecordItem
import com.selrovio.picopino.databinding.FragmentInvitationListBinding
import com.selrovio.picopino.databinding.ItemInvitationRecordBinding
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InvitationListFragment :
    BaseTitleFragment<FragmentInvitationListBinding>(FragmentInvitationListBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // drop(1) skips the value the state holds when collection starts, so only replies to this
        // view's own requests are shown. Identity-based distinctUntilChanged stops the same object
        // from being added again when flowWithLifecycle restarts collection after the view returns
        // to the foreground.
        UserViewModel.getInstance().invitationRecordBeanState
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged { old, new -> old === new }
            .drop(1)
            .filter { it != null }
            .onEach {
                it?.run {
                    // The lambda's result, pagination.more, tells the layout whether another page
                    // may be requested.
                    mBinding.invitationPrl.addData(it.items) { it.pagination.more }
                }
            }.launchIn(lifecycleScope)

        mBinding.invitationListRv.linear().divider {
            setDivider(1, true)
            setColorRes(com.selrovio.reslib.R.color.color_e0e0e0)
            setEndVisible(true)
        }.setup {
            addType<InvitationRecordItem>(R.layout.item_invitation_record)
            onBind {
                val binding = ItemInvitationRecordBinding.bind(itemView)
                getModel<InvitationRecordItem>().run {
                    binding.phoneNumberTv.text = invitedPhone
                    binding.registerTimeTv.text = createdAt
                    binding.rewardTv.text = reward.toString()
                    // A status of 1 shows the invite-success text; every other value, including
                    // unknown codes, shows the register-success text.
                    binding.statusTv.text = getString(if (status == 1) R.string.invite_succesfully else R.string.register_succesfully)
                }
            }
        }

        // autoRefresh fires the first request as soon as the view is created, using the page index
        // the refresh layout tracks itself.
        mBinding.invitationPrl.onRefresh {
            UserViewModel.getInstance().getInvitationRecord(mBinding.invitationPrl.index)
        }.autoRefresh()

        mBinding.invitationPrl.onLoadMore {
            UserViewModel.getInstance().getInvitationRecord(mBinding.invitationPrl.index)
        }.autoLoadMore()
        mBinding.invitationPrl.onEmpty { getEmptyView(this) }
    }

    /**
     * Works on whatever empty view the refresh layout passes in, so that layout must contain
     * icon_iv and tips_tv.
     */
    private fun getEmptyView(layout: View) {
        layout.findViewById<ImageView>(R.id.icon_iv).visibility = View.GONE
        val emptyTipsTv = layout.findViewById<TextView>(R.id.tips_tv)
        emptyTipsTv.text = layout.context.getString(R.string.none)
    }

    override fun getTitleString(): CharSequence {
        return getString(R.string.invitation_list)
    }

}
