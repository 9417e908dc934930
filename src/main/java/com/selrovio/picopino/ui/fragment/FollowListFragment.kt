/*
 * Shows a paged list of the users that a given user follows, built with a binding adapter inside a
 * refresh layout. The user id comes from the fragment arguments, and each refresh or load-more
 * calls the view model's follow-list request with the layout's current index. The follow button
 * only sends a follow or unfollow request and leaves the row as it is. An application-scoped
 * UserFollowEvent observer then finds the matching rows, updates their follow flag and redraws
 * them.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FansBean
import com.selrovio.picopino.databinding.FragmentFansListBinding
import com.selrovio.picopino.databinding.ItemUserBinding
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers

//关注列表
class FollowListFragment : BaseFragment<FragmentFansListBinding>(FragmentFansListBinding::inflate) {

    private var userId: String? = null;
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent this stays null, and it is passed to the request unchanged.
        userId = arguments?.getString("userId")
        mBinding.contentRv.linear().setup {
            addType<FansBean> {
                R.layout.item_user
            }
            onBind {
                val bind = ItemUserBinding.bind(itemView)
                val fansBean = getModel<FansBean>()
                bind.userNameTv.text = fansBean.nickName
                bind.userAvatarIv.loadAvatar(fansBean.faceUrl)
                bind.descTv.text = fansBean.briefIntro
                // Only an isAttention of 1 counts as followed, and any other value shows the
                // add-follow state.
                bind.followTv.isSelected = fansBean.isAttention == 1
                bind.dataTv.visibility = View.GONE
                bind.followTv.text =
                    if (bind.followTv.isSelected) getString(R.string.followed) else getString(com.selrovio.reslib.R.string.add_follow)
            }
            onClick(R.id.follow_tv) {
                val fansBean = getModel<FansBean>()
                // This sends the opposite of the current selected state, so a followed row asks to
                // unfollow; the row changes only when the follow event comes back.
                UserViewModel.getInstance()
                    .followUser(fansBean.beAttentionCustomerId, !findView<View>(R.id.follow_tv).isSelected)
            }
            onClick(R.id.content_rl) {
                val fansBean = getModel<FansBean>()
                UserPageActivity.start(context, fansBean.beAttentionCustomerId.toString())
            }
        }
        mBinding.pagePrl.onRefresh {
            launchAndCollect({
                // index is the refresh layout's current page, so the same block serves both the
                // first load and later pages.
                UserViewModel.getInstance().getFollowList(userId, index)
            }) {
                onSuccess = {
                    mBinding.pagePrl.addData(it?.items) { it?.pagination?.more == true }
                }
            }
        }.autoRefresh()
        mBinding.pagePrl.onEmpty {
            // This fills the tip text of the empty-state view when the list has no items.
            findViewById<TextView>(R.id.tips_tv).text = getString(com.selrovio.reslib.R.string.no_data)
        }
        //关注状态变化时同步刷新列表中对应的条目
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                UserFollowEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: UserFollowEvent ->
                (0..< (mBinding.contentRv.adapter as BindingAdapter).itemCount).forEach {
                    // Every position is checked by user id, so each row for that user is updated.
                    val fansBean = (mBinding.contentRv.adapter as BindingAdapter).getModel<FansBean>(it)
                    if(event.followUserId == fansBean.beAttentionCustomerId){
                        // The model is changed in place so that the rebind from notifyItemChanged
                        // reads the new flag in onBind.
                        fansBean.isAttention = if (event.isFollow) 1 else 0
                        mBinding.contentRv.post {
                            mBinding.contentRv.adapter?.notifyItemChanged(it)
                        }
                    }
                }
            }
    }

}
