/*
 * Shows a bottom popup with share targets and follow-up actions for a dynamic, a user profile or
 * an encyclopedia entry, whichever the constructor received. onViewCreated binds two lists of
 * ItemOperateData. The share list always holds the two WeChat entries. The other list comes from
 * getOtherItemList, which compares the subject with the stored user's customerId, and it is hidden
 * when empty. Each click calls a share, report, edit, delete or block method. Sharing a dynamic,
 * deleting and blocking call the server through launchFlow and do their visible work only in its
 * success callback.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.showToast
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.WebUrlUtils
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.databinding.ItemShareListItemBinding
import com.selrovio.picopino.databinding.PopShareDynamicBinding
import com.selrovio.picopino.ui.activity.EditDynamicActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.ReportActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.ui.view.ShareDynamicPop.ItemOperateData.*
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PlatformType
import com.selrovio.pushlib.PushSDK
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

/**
 * Where more than one subject is set, share clicks prefer dynamicDetailsBean, then
 * userProfileBean, then encyclopediaShareBean. With none set, the share entries do nothing and the
 * other list is empty.
 */
class ShareDynamicPop(
    context: Context,
    val dynamicDetailsBean: DynamicDetailsBean? = null,
    val userProfileBean: UserProfileBean? = null,
    val encyclopediaShareBean: WebViewActivity.EncyclopediaShareBean? = null
) : BasePopupWindow(context) {
    /**
     * Built directly on first use by shareDynamic or deleteDynamic. Its viewModelScope runs their
     * server calls.
     */
    private val dynamicViewModel: DynamicViewModel by lazy {
        DynamicViewModel()
    }

    init {
        setContentView(R.layout.pop_share_dynamic)
        popupGravity = Gravity.BOTTOM
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopShareDynamicBinding.bind(contentView)
        // Each share row shows the entry's icon and text. Clicks on content_ll are routed by entry
        // and then by which subject is set.
        binding.shareRv.linear().divider {
            setDivider(30, true)
            includeVisible = true
        }.setup {
            addType<ItemOperateData>(R.layout.item_share_list_item)
            onBind {
                val binding = ItemShareListItemBinding.bind(itemView)
                val model = getModel<ItemOperateData>()
                binding.iconIv.setImageResource(model.iconId)
                binding.textTv.text = model.text
            }
            onClick(R.id.content_ll) {
                val model = getModel<ItemOperateData>()
                when (model) {
                    // Subjects are tested in a fixed order, so a dynamic wins over a profile and a
                    // profile over an encyclopedia entry. With none set, the click does nothing.
                    WECHAT_SHARE -> {
                        if (dynamicDetailsBean != null) {
                            shareDynamic(dynamicDetailsBean, PlatformType.WECHAT)
                        } else if (userProfileBean != null) {
                            shareProfile(userProfileBean, PlatformType.WECHAT)
                        } else if (encyclopediaShareBean != null) {
                            shareEncyclopedia(encyclopediaShareBean, PlatformType.WECHAT)
                        }
                    }

                    WECHAT_MOMENTS_SHARE -> {
                        if (dynamicDetailsBean != null) {
                            shareDynamic(dynamicDetailsBean, PlatformType.WECHAT_MOMENTS)
                        } else if (userProfileBean != null) {
                            shareProfile(userProfileBean, PlatformType.WECHAT_MOMENTS)
                        } else if (encyclopediaShareBean != null) {
                            shareEncyclopedia(encyclopediaShareBean, PlatformType.WECHAT_MOMENTS)
                        }
                    }

                    else -> {}
                }
            }
        }.models = listOf(
            WECHAT_SHARE,
            WECHAT_MOMENTS_SHARE, //微信朋友圈分享
        )

        // Uses the same item layout as the share list, but holds only the actions chosen by
        // getOtherItemList.
        binding.otherRv.linear().divider {
            setDivider(30, true)
            includeVisible = true
        }.setup {
            addType<ItemOperateData>(R.layout.item_share_list_item)
            onBind {
                val binding = ItemShareListItemBinding.bind(itemView)
                val model = getModel<ItemOperateData>()
                binding.iconIv.setImageResource(model.iconId)
                binding.textTv.text = model.text
            }
            onClick(R.id.content_ll) {
                val model = getModel<ItemOperateData>()
                when (model) {
                    REPORT -> {
                        report()
                    }

                    EDIT -> {
                        editDynamic()
                    }

                    DELETE -> {
                        deleteDynamic()
                    }

                    BLOCK, CANCEL_BLOCK -> {
                        // The adapter is passed so that blockOrNot can swap the BLOCK or
                        // CANCEL_BLOCK entry in place once the server call succeeds.
                        blockOrNot(this@setup)
                    }

                    else -> {}
                }
            }
        }.apply {
            models = getOtherItemList()
            // The list is empty on the user's own profile, for an encyclopedia entry, or when no
            // subject is given. In those cases the whole second list is removed from the layout.
            if (models != null && models.isNullOrEmpty()) {
                binding.otherRv.visibility = View.GONE
            }
        }

        val closeIv = binding.closeIv
        closeIv.setQuicklyListener {
            dismiss(true)
        }
    }

    /**
     * @param shareUser 用户信息
     * @param platformType 平台类型
     */
    internal fun shareProfile(shareUser: UserProfileBean, platformType: PlatformType) {
        // The link is built from the profile's customerId. The title is the nickname followed
        // directly by the localized profile suffix, with no separator.
        val shareUserPageUrl = WebUrlUtils.getShareUserPageUrl(shareUser.customerId)
        val shareTitle = "${shareUser.nickname}${context.getString(R.string.ones_profile)}"
        val shareContent = context.getString(R.string.come_to_see_my_masterpiece)
        PushSDK.shareLink(
            context,
            shareUserPageUrl,
            shareTitle,
            shareContent,
            shareUser.face,
            platformType
        )
        dismiss()
    }


    /**
     * @param shareDynamic 动态信息
     * @param platformType 平台类型
     */
    internal fun shareDynamic(
        shareDynamic: DynamicDetailsBean,
        platformType: PlatformType
    ) {
        // The share is recorded on the server first, and the share sheet opens only from
        // setOnSuccess. The popup itself is dismissed below without waiting for the answer.
        dynamicViewModel.viewModelScope.launch {
            launchFlow(
                {
                    // The server call uses customerVideoId when present and falls back to id, but
                    // the shared link is always built from id.
                    val id = shareDynamic.customerVideoId ?: shareDynamic.id
                    dynamicViewModel.shareDynamicOperation(id)
                },
                {
                    setOnSuccess {
                        // Only the type value "video" selects the video path. Every other type,
                        // including null, uses the image path.
                        val flag = if (shareDynamic.type == "video") {
                            "/share/video?id="
                        } else {
                            "/share/img?id="
                        }
                        val shareDynamicLink =
                            WebUrlUtils.getShareDynamicLink(flag, shareDynamic.id)
                        PushSDK.shareLink(
                            context,
                            shareDynamicLink,
                            shareDynamic.title,
                            shareDynamic.nickName,
                            shareDynamic.coverResp?.imageUrl!!,
                            platformType
                        )
                    }
                }
            )
        }
        // Runs as soon as the coroutine is launched, before the server has answered.
        dismiss()
    }

    //百科分享
    internal fun shareEncyclopedia(
        encyclopediaShareBean: WebViewActivity.EncyclopediaShareBean,
        platformType: PlatformType
    ) {
        // Every share field comes from the h5 block of the entry's data, and no server call is
        // made.
        val h5 = encyclopediaShareBean.data.h5
        PushSDK.shareLink(
            context,
            h5.url,
            h5.title,
            h5.text,
            h5.imageUrl,
            platformType
        )
        dismiss()
    }

    internal fun report() {
        // Login is checked first, so a logged-out user is sent to login even when a subject
        // exists. A logged-in user with neither a dynamic nor a profile gets no action.
        when {
            !UserViewModel.getInstance().isLogin -> {
                LoginActivity.startLogin()
            }

            dynamicDetailsBean != null -> {
                //动态举报
                reportDynamic()
            }

            userProfileBean != null -> {
                //用户举报
                reportUser()
            }
        }
    }

    /**
     * For a dynamic whose customerId matches the stored user's, currentStatus 1 gives [EDIT,
     * DELETE] and any other status gives [DELETE]. Someone else's dynamic gives [REPORT]. Another
     * user's profile gives [REPORT, CANCEL_BLOCK] when isBlock is 1, otherwise [REPORT, BLOCK].
     * The user's own profile and the encyclopedia case give an empty list.
     */
    private fun getOtherItemList(): MutableList<ItemOperateData> {
        val otherOperateList = mutableListOf<ItemOperateData>()
        if (dynamicDetailsBean != null) {
            val sharePCId = dynamicDetailsBean.customerId
            // 分享列表创建者是当前用户
            val isShareCreatedUser =
                sharePCId == UserViewModel.getInstance().getUserByDB()?.attr?.customerId
            if (isShareCreatedUser) {
                //删除
                if (dynamicDetailsBean.currentStatus == 1) {
                    otherOperateList.add(EDIT)    //重新编辑
                    otherOperateList.add(DELETE)
                } else {
                    otherOperateList.add(DELETE)
                }
            } else {
                //举报
                otherOperateList.add(REPORT)
            }
        } else if (userProfileBean != null) {
            val shareUserPCId = userProfileBean.customerId
            val currentUser = UserViewModel.getInstance().getUserByDB()?.attr?.customerId
            // 分享列表创建者是当前用户
            val isShareCreatedUser = shareUserPCId == currentUser
            if (isShareCreatedUser) {
                //自己主页没有相关操作，隐藏
            } else {
                //举报
                otherOperateList.add(REPORT)
                //拉黑
                if (userProfileBean.isBlock == 1) {
                    otherOperateList.add(CANCEL_BLOCK)//取消拉黑
                } else {
                    otherOperateList.add(BLOCK)
                }
            }
        }
        return otherOperateList
    }

    /**
     * 举报动态
     */
    private fun reportDynamic() {
        // A missing dynamic would be sent as id 0. report() only calls this after finding
        // dynamicDetailsBean set. Unlike delete, it uses id rather than customerVideoId.
        ReportActivity.startFormDynamic(
            context,
            dynamicDetailsBean?.id ?: 0
        )
    }

    /**
     * 举报用户
     */
    private fun reportUser() {
        ReportActivity.startFormUser(
            context,
            userProfileBean?.customerId ?: 0
        )
    }

    internal fun editDynamic() {
        // Opens the editor with the dynamic's id, or 0 without one. The popup stays open.
        EditDynamicActivity.start(context, id = dynamicDetailsBean?.id ?: 0)
    }

    internal fun deleteDynamic() {
        // Without a dynamic there is nothing to delete, so no confirmation is shown.
        dynamicDetailsBean ?: return
        // The server delete runs only after the confirmation popup is accepted, and that popup is
        // dismissed before the request starts.
        TextTipsPop(
            context,
            context.getString(R.string.be_sure_to_delete),
            confirmCallback = {
                it.dismiss()
                dynamicViewModel.viewModelScope.launch {
                    launchFlow({
                        // Same id choice as shareDynamic: customerVideoId first, then id.
                        val id = dynamicDetailsBean.customerVideoId ?: dynamicDetailsBean.id
                        dynamicViewModel.deleteDynamic(id)
                    }, {
                        setOnSuccess {
                            showToast(context.getString(com.selrovio.reslib.R.string.deleted))
                            // On success, the hosting activity is finished when it is a
                            // BaseActivity. Any other context only gets the toast.
                            if (context is BaseActivity<*>) {
                                (context as BaseActivity<*>).finish()
                            }
                        }
                    })
                }
            }
        ).showPopupWindow()
    }

    internal fun blockOrNot(adapter: BindingAdapter) {
        // Logged-out users are sent to login and no request is made.
        if (!UserViewModel.getInstance().isLogin) {
            LoginActivity.startLogin()
            return
        }
        val blockBePCId = userProfileBean?.customerId!!
        // Launched in the scope of the shared UserViewModel instance rather than this popup's view
        // model.
        UserViewModel.getInstance().viewModelScope.launch {
            launchFlow({
                UserViewModel.getInstance().blockOrNot(blockBePCId)
            }, {
                setOnSuccess {
                    // 刷新列表
                    for (i in 0..<adapter.itemCount) {
                        val model = adapter.getModel<ItemOperateData>(i)
                        if (model == CANCEL_BLOCK || model == BLOCK) {
                            adapter.mutable.remove(model)
                            adapter.mutable.add(
                                i,
                                if (model == BLOCK) CANCEL_BLOCK else BLOCK
                            )
                            val hint = if (model == BLOCK) {
                                context.getString(R.string.block_success_they_will_not_be_recommended)
                            } else {
                                context.getString(R.string.this_user_has_been_out_of_blacklist)
                            }
                            showToast(hint)
                            //消失弹窗
                            dismiss()
                            // Only the swapped position is redrawn. The item count is unchanged
                            // because one entry was removed and one added at the same index.
                            adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            })
        }
    }

    /**
     * The texts are read from the application instance once, when the enum entries are first
     * initialized. They keep the language in effect at that moment.
     */
    enum class ItemOperateData(var iconId: Int, var text: String) {
        WECHAT_SHARE(
            com.selrovio.reslib.R.mipmap.ic_wechat2,
            MyApp.mInstance.getString(R.string.wechat_friend)
        ),
        WECHAT_MOMENTS_SHARE(
            com.selrovio.reslib.R.mipmap.ic_wechat_moments,
            MyApp.mInstance.getString(R.string.wechat_moments)
        ),
        REPORT(
            com.selrovio.reslib.R.mipmap.ic_report,
            MyApp.mInstance.getString(com.selrovio.reslib.R.string.report)
        ),
        EDIT(
            com.selrovio.reslib.R.mipmap.ic_edit,
            MyApp.mInstance.getString(R.string.reedit)
        ),
        DELETE(
            com.selrovio.reslib.R.mipmap.ic_delete2,
            MyApp.mInstance.getString(com.selrovio.reslib.R.string.delete)
        ),
        BLOCK(
            com.selrovio.reslib.R.mipmap.ic_block,
            MyApp.mInstance.getString(R.string.block)
        ),
        /**
         * Uses the same icon as BLOCK, so only the text tells the two states apart.
         */
        CANCEL_BLOCK(
            com.selrovio.reslib.R.mipmap.ic_block,
            MyApp.mInstance.getString(com.selrovio.reslib.R.string.cancel_block)
        ),
    }
}
