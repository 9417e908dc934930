/*
 * Shows a paged list of the user's posts that are under review, and opens a post's details when it
 * is tapped. onViewCreated wires the back button, sets up the list with a single StatusBean row
 * layout, and hooks refresh and load-more to the view model's getExamine call. The trailing
 * autoRefresh starts the first load. Taps are routed by adminStatus to toDynamicDetails, which
 * copies the row's fields into a DynamicItem and chooses the video or image screen by type.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.StatusBean
import com.selrovio.picopino.databinding.FragmentExamineBinding
import com.selrovio.picopino.databinding.ItemReviewDynamicBinding
import com.selrovio.picopino.ui.activity.EditDynamicActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.DynamicViewModel

/**
 * 代表显示用户审批内容
 */
class ExamineFragment: BaseFragment<FragmentExamineBinding>(FragmentExamineBinding::inflate) {

    /**
     * Scoped to the host activity, so this fragment shares the view model instance with other
     * fragments of that activity.
     */
    internal val dynamicViewModel:DynamicViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //返回
        mBinding.backIv.setQuicklyListener {
            pop()
        }

        //列表
        mBinding.contentRv.linear().setup {
            // Every model handed to this adapter must be a StatusBean, because the bind and click
            // handlers read it as one.
            addType<StatusBean>(R.layout.item_review_dynamic)

            onBind {
                // The binding is rebuilt on each bind because rows are recycled and itemView may
                // have shown another model before.
                val itemBinding = ItemReviewDynamicBinding.bind(itemView)
                getModel<StatusBean>().apply {
                    //用户昵称
                    itemBinding.userNameTv.text = operationName
                    //头像
                    itemBinding.userAvatarIv.loadAvatar(avatar)
                    //封面
                    itemBinding.coverIv.loadRoundImage(coverResp.imageUrl,
                        resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6))
                    //文本内容
                    itemBinding.textTv.text = receipt
                    //显示审核时间
                    itemBinding.timeTv.text = examineTime
                }
            }

            onClick(R.id.content_ll, R.id.cover_iv) {
                val model = getModel<StatusBean>()

                // Only statuses 1 and 2 open the details screen; a tap on a row with any other
                // status does nothing.
                when(model.adminStatus) {
                    1-> {
                        toDynamicDetails(model)
                    }

                    2-> {
                        toDynamicDetails(model)
                    }
                }
            }
        }



        //数据
        mBinding.pagePrl.onRefresh {
            launchAndCollect(
                {
                    // index comes from the refresh layout, so a pull-to-refresh and each load-more
                    // request the matching page.
                    dynamicViewModel.getExamine(index)
                }
            ) {
                setOnSuccess {
                    // The lambda tells the layout whether further pages exist; a missing result or
                    // pagination gives false, which stops load-more.
                    mBinding.pagePrl.addData(it?.items){
                        it?.pagination?.more ?: false
                    }
                }
            }
        }.autoRefresh()
    }

    /**
     * 去编辑界面
     */
    private fun toDynamicEdit(model:StatusBean){
        val dynamicItem = DynamicItem(
            customerVideoId = model.customerVideoId,
            coverResp = model.coverResp,
            type = model.type
        )

        //跳转界面
        EditDynamicActivity.start(requireContext(),dynamicItem.id)
    }

    /**
     * 到动态详情界面
     */
    internal fun toDynamicDetails(model: StatusBean){
        // The details screens look the item up by customerVideoId.
        val dynamicItem = DynamicItem(
            coverResp = model.coverResp,
            type = model.type,
            videoId = model.customerVideoId.toString(),
            customerVideoId = model.customerVideoId
        )

        // Only the types "video" and "image" lead anywhere; any other type, or a different
        // spelling, opens no screen.
        when(dynamicItem.type) {
            "video"->{
                VideoDetailsActivity.startDetailFormMessage(requireContext(),model = dynamicItem)
            }
            "image"->{
                ImageDetailsActivity.startImageDetails(requireContext(),model = dynamicItem)
            }
        }
    }
}
