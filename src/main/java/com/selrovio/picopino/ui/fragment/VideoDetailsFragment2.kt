/*
 * Shows one video post full screen: a looping player plus an overlay with the author, the counts,
 * the topics and an expandable caption. The post arrives through bindDetailData, which only stores
 * it, so it must run before the view is created for onViewCreated to bind views and start the
 * player. Taps go to DynamicDetailsViewModel and UserViewModel, and the views change only when
 * matching like, follow, collect, details and report events come back on the application-scoped
 * event bus. locationComment queues a comment to jump to, and the next onVisible opens the comment
 * popup for it.
 */
package com.selrovio.picopino.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovio.commonlib.DynamicCollectEvent
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.ReportEvent
import com.selrovio.commonlib.TopicEvent
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.toCollectCountString
import com.selrovio.commonlib.toCommentCountString
import com.selrovio.commonlib.toLikeCountString
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.FragmentVideoDetails2Binding
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.view.ShareDynamicPop
import com.selrovio.picopino.ui.view.VideoCommentPop2
import com.selrovio.picopino.ui.view.VideoDetailContentPop
import com.selrovio.picopino.vm.DynamicDetailsViewModel
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.videoplayerlib.cache.PreloadManager
import kotlinx.coroutines.Dispatchers
import razerdp.basepopup.BasePopupWindow

/**
 * When position is above 0, onViewCreated only prepares the player instead of starting it, so only
 * the page at position 0 begins playing at once.
 */
class VideoDetailsFragment2(val position: Int = 0) :
    BaseFragment<FragmentVideoDetails2Binding>(FragmentVideoDetails2Binding::inflate) {

    private val dynamicViewModel by activityViewModels<DynamicViewModel>()
    private val dynamicDetailsViewModel by activityViewModels<DynamicDetailsViewModel>()
    /**
     * The post this page shows, set by bindDetailData and replaced by matching DynamicDetailsBean
     * events; while it is null most handlers below do nothing.
     */
    private var dynamicDetailsBean: DynamicDetailsBean? = null
    val commentPop: VideoCommentPop2 by lazy {
        VideoCommentPop2(requireActivity())
    }
    /**
     * Receives whichever bean is bound the first time the popup is used; the share button only
     * opens it when a bean exists.
     */
    private val shareDynamicPop: ShareDynamicPop by lazy {
        ShareDynamicPop(requireContext(), dynamicDetailsBean)
    }
    /**
     * While this popup is shown, the author name, avatar and follow button are hidden, and they
     * come back when it is dismissed.
     */
    private val detailPop by lazy {
        VideoDetailContentPop(requireContext()).apply {
            popupGravity = Gravity.TOP
            setOnPopupWindowShowListener {
                onChangeViewVisibility(View.INVISIBLE)

            }
            onDismissListener = object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    onChangeViewVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Shared by the content popup and the seek bar callback, which both need the author views out
     * of the way.
     */
    private fun onChangeViewVisibility(visibility: Int) {
        mBinding.userNameTv.visibility = visibility
        mBinding.userAvatarIv.visibility = visibility
        mBinding.followTv.visibility = visibility
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports watch progress in whole seconds rounded up by one, e.g. a duration of 4500 gives
        // 4500 / 1000 + 1 = 5; the !! requires that a post was bound before playback reports
        // progress.
        mBinding.videoPlayer.mControlWrapper?.setOnProgressChangedCallback { duration, _ ->
            dynamicDetailsViewModel.addDynamicWatcherAction(
                dynamicDetailsBean?.id!!,
                (duration / 1000) + 1
            )

        }
        // Hides the author views while the seek bar is up so they don't overlap it.
        mBinding.videoPlayer.mControlWrapper?.setOnSeekBarVisibilityChangeCallback { isVisible ->
            if (isVisible) {
                onChangeViewVisibility(View.INVISIBLE)
            } else {
                onChangeViewVisibility(View.VISIBLE)
            }
        }

        // Passes the bound post and any queued comment location to the popup, then clears the
        // queue so later opens show the list from the top; with no post bound the popup still
        // opens, but without data.
        val commentClick: (View) -> Unit = {
            dynamicDetailsBean?.let {
                commentPop.setDynamicDetailsBean(it)
                locationCommentList?.let { comment ->
                    commentPop.locationComment(comment, locationCommentId)
                }
                locationCommentList = null
                locationCommentId = 0
            }
            commentPop.showPopupWindow()
        }
        mBinding.commentTv.setQuicklyListener(commentClick)
        mBinding.commentCountTv.setQuicklyListener(commentClick)

        mBinding.likesCountTv.setQuicklyListener {
            dynamicDetailsViewModel.likeDynamic(dynamicDetailsBean?.id.toString())
        }
        mBinding.collectionCountTv.setQuicklyListener {
            dynamicDetailsViewModel.collectionDynamic(dynamicDetailsBean?.id.toString())
        }
        // Asks for the opposite of the button's current selected state; the button itself only
        // changes when the matching UserFollowEvent arrives.
        mBinding.followTv.setQuicklyListener {
            dynamicDetailsBean?.let {
                UserViewModel.getInstance().followUser(
                    it.customerId,
                    !mBinding.followTv.isSelected
                )
            }
        }
        mBinding.onBackIv.setQuicklyListener {
            requireActivity().onBackPressed()
        }
        mBinding.shareIv.setQuicklyListener {
            if (dynamicDetailsBean != null) {
                shareDynamicPop.showPopupWindow()
            }
        }

        val lifecycleOwner = this@VideoDetailsFragment2
        // 点赞状态
        val eventBusViewModel =
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        eventBusViewModel.observeEvent<DynamicLikeEvent>(
            lifecycleOwner,
            DynamicLikeEvent::class.java.name,
            // 当 LifecycleOwner 处于 STARTED 或更高状态时才接收通知
            Lifecycle.State.STARTED,
            // 指定观察者运行的线程
            Dispatchers.Main.immediate,
            // 是否忽略事件的历史状态 (比如: 在LifecycleOwner从non-STARTED转至STARTED时会收到之前发生的事件)
            false
        ) {
            // Events for other posts are dropped; with no post bound the id is compared against 0.
            if (it.id.toInt() == (dynamicDetailsBean?.id ?: 0)) {
                updateLikeStatus(it)
            }
        }
        // 关注状态
        eventBusViewModel.observeEvent<UserFollowEvent>(
            lifecycleOwner,
            UserFollowEvent::class.java.name,
            // 当 LifecycleOwner 处于 STARTED 或更高状态时才接收通知
            Lifecycle.State.STARTED,
            // 指定观察者运行的线程
            Dispatchers.Main.immediate,
            // 是否忽略事件的历史状态 (比如: 在LifecycleOwner从non-STARTED转至STARTED时会收到之前发生的事件)
            false
        ) {
            // Not filtered here; updateFollowStatus checks the followed user against this post's
            // author.
            updateFollowStatus(it)
        }
        // 收藏状态
        eventBusViewModel.observeEvent<DynamicCollectEvent>(
            lifecycleOwner,
            DynamicCollectEvent::class.java.name,
            // 当 LifecycleOwner 处于 STARTED 或更高状态时才接收通知
            Lifecycle.State.STARTED,
            // 指定观察者运行的线程
            Dispatchers.Main.immediate,
            // 是否忽略事件的历史状态 (比如: 在LifecycleOwner从non-STARTED转至STARTED时会收到之前发生的事件)
            false
        ) {
            // The same id check is repeated inside updateCollectStatus.
            if (it.id.toInt() == (dynamicDetailsBean?.id ?: 0)) {
                updateCollectStatus(it)
            }
        }

        eventBusViewModel.observeEvent<DynamicDetailsBean>(
            lifecycleOwner,
            DynamicDetailsBean::class.java.name,
            // 当 LifecycleOwner 处于 STARTED 或更高状态时才接收通知
            Lifecycle.State.STARTED,
            // 指定观察者运行的线程
            Dispatchers.Main.immediate,
            // 是否忽略事件的历史状态 (比如: 在LifecycleOwner从non-STARTED转至STARTED时会收到之前发生的事件)
            false
        ) {
            // An update is skipped only when both the post id and the video id differ, so a match
            // on either replaces the stored post, rebinds the views and closes the share popup.
            if (it.id != dynamicDetailsBean?.id && it.customerVideoId != dynamicDetailsBean?.customerVideoId) {
                return@observeEvent
            }
            dynamicDetailsBean = it
            setDetailsData(it)
            shareDynamicPop.dismiss(true)
        }
        eventBusViewModel.observeEvent<ReportEvent>(
            lifecycleOwner,
            ReportEvent::class.java.name,
            // 当 LifecycleOwner 处于 STARTED 或更高状态时才接收通知
            Lifecycle.State.STARTED,
            // 指定观察者运行的线程
            Dispatchers.Main.immediate,
            // 是否忽略事件的历史状态 (比如: 在LifecycleOwner从non-STARTED转至STARTED时会收到之前发生的事件)
            false
        ) {
            // A report of type "2" whose id matches either the post id or the video id closes the
            // share popup.
            if (dynamicDetailsBean == null) return@observeEvent
            if (it.reportType == "2") {
                if (it.id == dynamicDetailsBean!!.id || it.id == dynamicDetailsBean!!.customerVideoId) {
                    shareDynamicPop.dismiss(true)
                }
            }
        }

        // Once the caption expands, the mask turns dark and takes taps, which are passed on to
        // contentTv's expand().
        mBinding.contentTv.setOnExpandStateChangeListener { textView, isExpanded ->
            if (isExpanded) {
                mBinding.maskLl.background =
                    ContextCompat.getDrawable(requireContext(), com.selrovio.reslib.R.color.color_80_black)
                mBinding.maskLl.isClickable = true
                mBinding.maskLl.setQuicklyListener {
                    mBinding.contentTv.expand()
                }
            }
        }
        // Once collapsing finishes, the mask stops taking taps and gets its gradient layer back.
        mBinding.contentTv.setOnExpandStateChangeEndListener { textView, isExpanded ->
            if (!isExpanded) {
                mBinding.maskLl.isClickable = false
                mBinding.maskLl.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.content_layer)
            }
        }
        // Runs only if bindDetailData was called before the view existed; the file URL is swapped
        // for the PreloadManager play URL, and playback starts muted and looping until onVisible
        // turns the sound on.
        dynamicDetailsBean?.let {
            setDetailsData(it)
            val proxyUrl = PreloadManager.getInstance(requireContext())
                .getPlayUrl(it.fileUrl)
            mBinding.videoPlayer.setUrl(proxyUrl)
            mBinding.videoPlayer.looping = true
            mBinding.videoPlayer.setMute(true)
            if (position > 0) {
                mBinding.videoPlayer.prepareStart()
            } else {
                mBinding.videoPlayer.start()
            }
        }
    }

    /**
     * Applies only to this post's author: it re-enables the button, sets its text and state,
     * stores isAttention as 1 or 0 and passes the state to the content popup, creating that popup
     * on the first call.
     */
    private fun updateFollowStatus(it: UserFollowEvent) {
        if (dynamicDetailsBean?.customerId == it.followUserId) {
            mBinding.followTv.isEnabled = true
            mBinding.followTv.isSelected = it.isFollow
            mBinding.followTv.text =
                if (mBinding.followTv.isSelected) getString(R.string.followed) else getString(
                    com.selrovio.reslib.R.string.add_follow
                )
            dynamicDetailsBean?.isAttention = if (it.isFollow) 1 else 0
            detailPop.changeFollowStatus(it.isFollow)
        }
    }

    /**
     * Works the shown count out from the stored likeNum and isLike without changing the bean. With
     * likeNum 10 and isLike 0, a like shows 11 and an unlike shows 10; with isLike 1 they show 10
     * and 9. With no post bound the text becomes null.
     */
    private fun updateLikeStatus(it: DynamicLikeEvent) {
        mBinding.likesCountTv.isSelected = it.isSelected
        mBinding.likesCountTv.text = dynamicDetailsBean?.run {
            val isLast = isLike == 0
            if (it.isSelected) {
                val count = if (isLast) this.likeNum + 1 else this.likeNum
                count.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
            } else {
                val count = if (isLast) this.likeNum else this.likeNum - 1
                count.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
            }
        }
    }

    /**
     * Unlike likes, this changes the stored bean: each event moves worksNum by one, so worksNum 5
     * becomes 6 on a collect, and two collect events in a row add 2.
     */
    private fun updateCollectStatus(it: DynamicCollectEvent) {
        if (it.id.toInt() != (dynamicDetailsBean?.id ?: 0)) return
        if (it.isSelected) {
            dynamicDetailsBean?.isWorks = 1
            mBinding.collectionCountTv.isSelected = true
            dynamicDetailsBean?.let {
                it.worksNum += 1
            }
        } else {
            dynamicDetailsBean?.isWorks = 0
            mBinding.collectionCountTv.isSelected = false
            dynamicDetailsBean?.let {
                it.worksNum -= 1
            }
        }
        mBinding.collectionCountTv.text = dynamicDetailsBean?.run {
            worksNum.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
        }
    }

    /**
     * Fills every overlay view from one bean and is called both on first bind and whenever a newer
     * copy of the post arrives.
     */
    private fun setDetailsData(it: DynamicDetailsBean) {
        mBinding.userAvatarIv.bindUserData(it.faceUrl, it.customerId.toString())
        mBinding.userNameTv.text = it.nickName
        mBinding.followTv.text =
            if (it.isAttention == 1) getString(R.string.followed) else getString(com.selrovio.reslib.R.string.add_follow)
        mBinding.followTv.isSelected = it.isAttention == 1
        // The follow button is hidden when the author is the signed-in user stored in
        // UserViewModel.
        mBinding.followTv.visibility =
            if (it.customerId == UserViewModel.getInstance().userByDB?.attr?.customerId) View.GONE else View.VISIBLE
        mBinding.likesCountTv.text = it.run {
            likeNum.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
        }
        mBinding.collectionCountTv.text = it.run {
            worksNum.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
        }
        mBinding.commentCountTv.text = it.run {
            commentNum.toCommentCountString(getString(com.selrovio.reslib.R.string.comment))
        }
        mBinding.likesCountTv.isSelected = it.isLike == 1
        mBinding.collectionCountTv.isSelected = it.isWorks == 1
        mBinding.timeTv.text = getString(R.string.publish_at) + it.createdAt
        if (it.musicName.isNotEmpty()) {
            mBinding.musicLl.visibility = View.VISIBLE
            mBinding.musicNameTv.text =
                String.format(getString(R.string.ost), it.musicName)
        } else {
            // INVISIBLE rather than GONE, so the music row keeps its space in the layout.
            mBinding.musicLl.visibility = View.INVISIBLE
        }
        // An empty topic list leaves the topics from the previous bind on screen, and the first
        // non-empty list creates the adapter.
        if (it.relatedTopicList.isNotEmpty()) {
            topicAdapter.models = it.relatedTopicList
        }
        mBinding.contentTv.text = it.title + "\n" + it.description
        // The badge shows whenever isSelected is anything other than 0.
        mBinding.carefullyIv.visibility = if (it.isSelected == 0) View.GONE else View.VISIBLE
    }

    /**
     * On first use, this sets a Flexbox layout manager and a 6-unit grid divider on topicRv, then
     * builds the adapter.
     */
    private val topicAdapter by lazy {
        val topicFlex = FlexboxLayoutManager(context)
        mBinding.topicRv.layoutManager = topicFlex
        mBinding.topicRv.divider {
            orientation = DividerOrientation.GRID
            setDivider(6, true)
            includeVisible = true
        }.setup {
            addType<TopicItem> { R.layout.item_topic }
            onBind {
                val textView = itemView as TextView
                textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                textView.background = ContextCompat.getDrawable(
                    context,
                    com.selrovio.reslib.R.drawable.shape_20_white_cor_20
                )
                val topic = getModel<TopicItem>()
                textView.text = topic.name
                // Type 1 topics get icons at both ends and are marked selected while the stored
                // "isActivity" value is above 0.
                if (topic.type == 1) {
                    (itemView as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_activity_topic_video_selected,
                        0,
                        R.mipmap.ic_activity_tag_video_selected,
                        0
                    );
                    if (MyApp.mmkv.decodeInt("isActivity") > 0) {
                        itemView.isSelected = true
                        topic.selected = true
                    }
                } else {
                    // A recycled row may still carry a type 1 topic's icons.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    itemView.isSelected = false
                }
            }
            // Tapping a topic posts its name as a TopicEvent with no delay, then opens
            // HomeActivity.
            onClick(R.id.text_tv) {
                val topicItem = getModel<TopicItem>()
                val topicEvent = TopicEvent(topicItem.name)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(
                    EventBusCore::class.java
                )
                    .postEvent(TopicEvent::class.java.name, topicEvent, 0L)
                HomeActivity.start(context)
            }
        }
    }

    /**
     * A comment location queued by locationComment, read and cleared by the comment click handler.
     */
    private var locationCommentList: CommentListBean? = null
    private var locationCommentId: Int = 0

    /**
     * Only stores the post and refreshes no views; after the view exists, the new post is shown
     * only once a DynamicDetailsBean event arrives.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindDetailData(dynamicItem: DynamicDetailsBean) {
        this.dynamicDetailsBean = dynamicItem
    }

    private var isAutoShowCommentPop = false
    /**
     * Also sets the flag that makes the next onVisible open the comment popup by itself.
     */
    fun locationComment(commentListBean: CommentListBean, commentId: Int) {
        isAutoShowCommentPop = true
        locationCommentList = commentListBean
        locationCommentId = commentId
    }

    /**
     * Releases the player and removes this post's preload task, so playing again needs
     * startPreparePlay in onVisible.
     */
    override fun onStop() {
        super.onStop()
        mBinding.videoPlayer.release()
        PreloadManager.getInstance(requireContext())
            .removePreloadTask(dynamicDetailsBean?.fileUrl)
    }

    /**
     * Turns the sound on and prepares and starts the player each time the page becomes visible; a
     * queued comment location opens the popup 300 ms later through a click on commentTv, which
     * clears the flag.
     */
    override fun onVisible() {
        super.onVisible()
        mBinding.videoPlayer.setMute(false)
        mBinding.videoPlayer.startPreparePlay()
        mBinding.videoPlayer.start()
        LogUtils.d("testVideo", "onVisible:" + dynamicDetailsBean?.fileUrl)
        if (isAutoShowCommentPop) {
            mBinding.videoPlayer.postDelayed({
                isAutoShowCommentPop = false
                mBinding.commentTv.performClick()
            }, 300)
        }
    }

    /**
     * Pauses and goes back to 0, so coming back to this page plays the video from the start.
     */
    override fun onInvisible() {
        super.onInvisible()
        mBinding.videoPlayer.pause()
        mBinding.videoPlayer.seekTo(0L)
    }


}
