/*
 * Shows a post's details in a popup that slides up from the bottom over a dimmed background:
 * author avatar, name, title, description, topic tags, publish time and follow state. Callers pass
 * the post with setDynamicDetailsBean before showing it, and onShowing reads the stored model
 * again each time the popup appears. Taps on the content area dismiss the popup, and taps on the
 * follow button send a request to UserViewModel. The tap itself does not change the button; only
 * changeFollowStatus sets its selected state and label.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovio.commonlib.TopicEvent
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.databinding.PopVideoContentDetailBinding
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.vm.UserViewModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class VideoDetailContentPop(context: Context) : BasePopupWindow(context) {


    /**
     * Stays null until setDynamicDetailsBean is called; onShowing then fills the views with null
     * values.
     */
    private var model: DynamicDetailsBean? = null
    lateinit var mBinding: PopVideoContentDetailBinding

    init {
        setContentView(R.layout.pop_video_content_detail)
        setBackgroundColor(ContextCompat.getColor(context, com.selrovio.reslib.R.color.color_80_black))
        isOutSideTouchable = true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // topicAdapter builds itself from mBinding, so it must not be touched before this
        // assignment.
        mBinding = PopVideoContentDetailBinding.bind(contentView)
        mBinding.contentRl.setQuicklyListener { dismiss() }
        mBinding.followTv.setQuicklyListener {
            // Asks for the opposite of the current state, so a selected (followed) button sends
            // false to unfollow. With no model, the id sent is 0.
            UserViewModel.getInstance().followUser(model?.customerId ?: 0, !mBinding.followTv.isSelected)
        }
    }

    override fun onShowing() {
        super.onShowing()
        Glide.with(context).load(model?.faceUrl).apply(RequestOptions.circleCropTransform()).into(mBinding.userAvatarIv)
        mBinding.userNameTv.text = model?.nickName
        mBinding.titleTv.text = model?.title
        mBinding.contentTv.setText(model?.description)
        // The adapter is only set up, and its models replaced, when the post has topics. A null or
        // empty list leaves it unchanged.
        if (model?.relatedTopicList.isNullOrEmpty().not()) {
            topicAdapter.models = model?.relatedTopicList
        }
        mBinding.timeTv.text = "${context.getString(R.string.publish_at)} ${model?.createdAt}"
        // Only the value 1 counts as followed. Any other value, or a null model, shows the
        // add-follow label.
        changeFollowStatus(model?.isAttention == 1)
    }

    fun changeFollowStatus(isFollow: Boolean) {
        mBinding.followTv.isSelected = isFollow
        mBinding.followTv.text =
            if (mBinding.followTv.isSelected) context.getString(R.string.followed)
            else context.getString(com.selrovio.reslib.R.string.add_follow)
    }

    fun setDynamicDetailsBean(dynamicDetailsBean: DynamicDetailsBean) {
        model = dynamicDetailsBean
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    // Topic tags laid out as a wrapping flow; tapping one posts a TopicEvent and opens the home screen
    private val topicAdapter by lazy {
        val layoutManager = FlexboxLayoutManager(context)
        mBinding.topicRv.layoutManager = layoutManager
        mBinding.topicRv.divider {
            orientation = DividerOrientation.GRID
            // This gives a 6 dp gap between tags.
            setDivider(6, true)
            includeVisible = true
        }.setup {
            addType<TopicItem>(R.layout.item_topic)
            onBind {
                // This cast requires the root view of item_topic to be a TextView.
                val itemTV = itemView as TextView
                val itemModel = getModel<TopicItem>()
                itemTV.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemTV.background = ContextCompat.getDrawable(context, com.selrovio.reslib.R.drawable.shape_20_white_cor_20)
                itemTV.text = itemModel.name
            }
            onClick(R.id.text_tv) {
                val itemModel = getModel<TopicItem>()
                ApplicationScopeViewModelProvider
                    .getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(TopicEvent::class.java.name, TopicEvent(itemModel.name), 0)
                HomeActivity.start(context)
            }
        }
    }

}
