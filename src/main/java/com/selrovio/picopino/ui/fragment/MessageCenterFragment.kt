package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.PLUS99
import com.selrovio.picopino.databinding.FragmentMessageCenterBinding
import com.selrovio.picopino.vm.CommonViewModel
import kotlinx.coroutines.launch

/**
 * 消息中心：点赞和收藏、评论、新增粉丝、系统消息四个入口及未读数。
 * 参数 "data" 为子页面类名（如 "CommentListFragment"）时直接打开该页。
 */
class MessageCenterFragment :
    BaseFragment<FragmentMessageCenterBinding>(FragmentMessageCenterBinding::inflate) {

    private val commonViewModel: CommonViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backIv.setQuicklyListener { pop() }
        mBinding.likeAndCollectTv.setQuicklyListener { start(LikeAndCollectFragment()) }
        mBinding.commentTv.setQuicklyListener { start(CommentListFragment()) }
        mBinding.myFansTv.setQuicklyListener { start(MessageFansListFragment()) }
        mBinding.systemMessageTv.setQuicklyListener { start(MessageSystemListFragment()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commonViewModel.centerMessageNumState.collect {
                    it ?: return@collect
                    showCount(mBinding.likesCountTv, it.likeAndCollect)
                    showCount(mBinding.commentCountTv, it.comment)
                    showCount(mBinding.followCountTv, it.attention)
                    showCount(mBinding.systemCountTv, it.systemMessage)
                }
            }
        }
        if (savedInstanceState == null) {
            arguments?.getString("data")?.let { name ->
                runCatching { Class.forName("${javaClass.`package`?.name}.$name").getConstructor().newInstance() }
                    .getOrNull()?.let { start(it as BaseFragment<*>) }
            }
        }
    }

    private fun showCount(view: TextView, count: Int) {
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) PLUS99 else count.toString()
    }

    /**
     * 每次回到此页都刷新未读数：子页面读过的消息会被标记为已读。
     */
    override fun onVisible() {
        super.onVisible()
        commonViewModel.getCenterMessageNum()
    }
}
