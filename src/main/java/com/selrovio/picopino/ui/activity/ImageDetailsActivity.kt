/*
 * Shows one work's details: an image pager, title, description, topics, author, like, collect and
 * follow controls, and an embedded comment list. Data enters in one of two ways. A "model" extra
 * triggers a details fetch, whose state flow calls loadDetailsSuccess. A ready "local_model" extra
 * is passed to loadDetailsSuccess directly. loadDetailsSuccess binds the header through
 * setDetailsData and then mounts CommentFragment, handing it the details once its view exists.
 * detailsDynamicBean holds the details currently shown; click handlers, the share popup and the
 * event-bus observers read it, and the observers update counts, follow state or the whole header
 * when an event for the same work arrives.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovio.commonlib.DynamicCollectEvent
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.ReportEvent
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.getScreesSize
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.toCollectCountString
import com.selrovio.commonlib.toCommentCountString
import com.selrovio.commonlib.toLikeCountString
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.bindUserData
import com.selrovio.picopino.databinding.ActivityImageDetails2Binding
import com.selrovio.picopino.overScroller
import com.selrovio.picopino.ui.fragment.CommentFragment
import com.selrovio.picopino.ui.view.ShareDynamicPop
import com.selrovio.picopino.vm.DynamicDetailsViewModel
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max
import kotlin.math.min

class ImageDetailsActivity :
    BaseActivity<ActivityImageDetails2Binding>(ActivityImageDetails2Binding::inflate) {

    private val dynamicViewModel: DynamicViewModel by viewModels()
    private val dynamicDetailsViewModel: DynamicDetailsViewModel by viewModels()
    /**
     * Created once and reused on every details emission, by the comment buttons and by the
     * header's comment count, so each of them talks to the same comment list.
     */
    private val commentFragment: CommentFragment by lazy {
        CommentFragment()
    }

    /**
     * Built on the first share click, which only happens once detailsDynamicBean is non-null; the
     * bean reference passed then stays with the popup even if detailsDynamicBean is reassigned
     * later.
     */
    private val shareDynamicPop: ShareDynamicPop by lazy {
        ShareDynamicPop(this, detailsDynamicBean)
    }

    /**
     * Filled only by the second start overload; otherwise null and 0, and both are passed
     * unchanged to CommentFragment.setDynamicDetails.
     */
    private var commentListBean: CommentListBean? = null
    private var locationCommentId = 0

    /**
     * Stays null until binCommentHeaderData runs, so a comment-detail callback arriving earlier
     * updates only the bottom count.
     */
    private var totalCountTv: TextView? = null
    /**
     * Id sent with like and collect requests; stays 0 when neither the "model" nor the
     * "local_model" extra is present.
     */
    private var modelId = 0
    private var detailsDynamicBean: DynamicDetailsBean? = null

    private val previewImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onViewCreate() {
        super.onViewCreate()
        val model = intent.getParcelableExtra<DynamicItem>("model")

        model?.let {
            // The fetch uses customerVideoId when it is present, else id; for example
            // customerVideoId 42 and id 7 fetch 42.
            modelId = it.customerVideoId ?: it.id
            dynamicViewModel.getDynamicDetails(modelId)
        }
        commentListBean = intent.getParcelableExtra("commentList")
        locationCommentId = intent.getIntExtra("commentId", 0)

        // flowWithLifecycle collects only while the activity is at least STARTED. The filter drops
        // the initial null, and each later non-null value rebinds the header and remounts the
        // comments through loadDetailsSuccess.
        dynamicViewModel.currentDynamicDetailsState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { modelData ->
                loadDetailsSuccess(modelData!!)
            }
            .launchIn(lifecycleScope)

        mBinding.commentTv.setQuicklyListener {
            commentFragment.showCommentPop()
        }
        mBinding.backIv.setQuicklyListener {
            onBackPressedSupport()
        }
        // The click only sends the request; the shown count and selection change in the
        // DynamicLikeEvent observer below, and collect works the same way through
        // DynamicCollectEvent.
        mBinding.likesLl.setQuicklyListener {
            //点赞
            dynamicDetailsViewModel.likeDynamic(modelId.toString())
        }
        mBinding.collectionLl.setQuicklyListener {
            //收藏
            dynamicDetailsViewModel.collectionDynamic(modelId.toString())
        }
        // Any non-null page status, whatever its value, switches to the empty state whose content
        // is filled by the onEmpty block further down.
        lifecycleScope.launchWhenStarted {
            dynamicViewModel.pageStatusStateFlow
                .filter { it != null }
                .collect {
                    mBinding.stateLayoutSl.showEmpty()
                }
        }
        //关注
        mBinding.followTv.setQuicklyListener {
            detailsDynamicBean?.let {
                // The button stays disabled until a UserFollowEvent for this author re-enables it,
                // which blocks repeat clicks; the request asks for the opposite of the current
                // selected state.
                mBinding.followTv.isEnabled = false
                UserViewModel.instance.followUser(it.customerId, !mBinding.followTv.isSelected)
            }
        }
        // Runs when the fragment reports comment details, keeping the header total and the bottom
        // bar count in step with getTotalComment.
        commentFragment.setOnBindCommentDetailCallback {
            totalCountTv?.text =
                getString(R.string.comments_number_in_total, commentFragment.getTotalComment())
            mBinding.commentCountTv.text =
                commentFragment.getTotalComment().toCommentCountString(
                    getString(
                        com.selrovio.reslib.R.string.comment
                    )
                )
        }
        mBinding.commentCountTv.setQuicklyListener {
            // With comments present and the view scrolled above the divider, this scrolls the
            // divider to the top, for example from scrollY 0 to line.top 800. Otherwise, when
            // there are no comments or the view is already past it, the comment popup opens.
            if (commentFragment.commentAdapter.modelCount > 0 && mBinding.contentScrollView.scrollY < mBinding.line.top)
                mBinding.contentScrollView.smoothScrollTo(0, mBinding.line.top)
            else
                commentFragment.showCommentPop()
        }

        mBinding.shareIv.setQuicklyListener {
            if (detailsDynamicBean != null) {
                shareDynamicPop.showPopupWindow()
            }
        }

        //登录刷新
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                LoginEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: LoginEvent ->
                startActivity(intent)
                // Restarting with the same intent re-reads the same extras and fetches the details
                // again under the new login; finish removes the old instance so only one remains.
                finish()
            }
        //监听作品点赞
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                DynamicLikeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: DynamicLikeEvent ->
                if (it.id.toInt() != detailsDynamicBean?.id ?: 0) return@observeEvent
                // The elvis binds tighter than !=, so the event id is compared with the shown id,
                // or with 0 when no details are loaded.
                mBinding.likesCountTv.isSelected = it.isSelected
                // The text is derived from likeNum and isLike as loaded, and neither is changed
                // here. With likeNum 10 and isLike 0, liking shows 11 and unliking shows 10; with
                // isLike 1, liking shows 10 and unliking shows 9.
                mBinding.likesCountTv.text = if (it.isSelected) {
                    if (detailsDynamicBean?.isLike == 0) {
                        detailsDynamicBean?.likeNum?.plus(1)
                            ?.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
                    } else {
                        detailsDynamicBean?.likeNum?.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
                    }
                } else {
                    if (detailsDynamicBean?.isLike == 0) {
                        detailsDynamicBean?.likeNum?.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
                    } else {
                        detailsDynamicBean?.likeNum?.minus(1)
                            ?.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
                    }
                }
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                DynamicCollectEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: DynamicCollectEvent ->
                if (it.id.toInt() != detailsDynamicBean?.id ?: 0) return@observeEvent
                mBinding.collectionCountTv.isSelected = it.isSelected

                // Same derivation as likes, using worksNum and isWorks. With worksNum 5 and
                // isWorks 0, collecting shows 6 and uncollecting 5; with isWorks 1, collecting
                // shows 5 and uncollecting 4.
                mBinding.collectionCountTv.text = if (it.isSelected) {
                    if (detailsDynamicBean?.isWorks == 0) {
                        detailsDynamicBean?.worksNum?.plus(1)
                            ?.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
                    } else {
                        detailsDynamicBean?.worksNum?.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
                    }
                } else {
                    if (detailsDynamicBean?.isWorks == 0) {
                        detailsDynamicBean?.worksNum?.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
                    } else {
                        detailsDynamicBean?.worksNum?.minus(1)
                            ?.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
                    }
                }
            }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                UserFollowEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: UserFollowEvent ->
                if (detailsDynamicBean?.customerId == it.followUserId) {
                    // Re-enables the button the follow click disabled, whichever way the request
                    // went. isAttention is written back so the held bean agrees with the button.
                    mBinding.followTv.isEnabled = true
                    mBinding.followTv.isSelected = it.isFollow
                    mBinding.followTv.text = if (mBinding.followTv.isSelected) {
                        getString(R.string.followed)
                    } else {
                        getString(com.selrovio.reslib.R.string.add_follow)
                    }
                    detailsDynamicBean?.isAttention = if (it.isFollow) 1 else 0
                }
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                DynamicDetailsBean::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { bean: DynamicDetailsBean ->
                if (bean.id == detailsDynamicBean?.id || (bean.customerVideoId != null && bean.customerVideoId == detailsDynamicBean?.customerVideoId)) {
                    // A match on either id or customerVideoId counts as the same work. The details
                    // sit above the comment list, not in its adapter, so only they are rebound.
                    setDetailsData(bean)
                    // After rebinding, the share popup is closed through dismiss(true).
                    shareDynamicPop.dismiss(true)
                }
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                ReportEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: ReportEvent ->
                if (it.reportType == "2" && detailsDynamicBean != null && (it.id == detailsDynamicBean?.id || it.id == detailsDynamicBean?.customerVideoId)) {
                    // Only reportType "2" events whose id matches either the work id or its
                    // customerVideoId close the share popup.
                    shareDynamicPop.dismiss(true)
                }
            }
        mBinding.stateLayoutSl.onEmpty {
            // Fills the empty-state layout: its tip text, a back icon that behaves like the header
            // back button, and a deleted-work icon.
            findViewById<TextView>(R.id.tips_tv).text = "作品已走丢"
            val backIv = findViewById<View>(R.id.back_iv)
            backIv.setQuicklyListener {
                onBackPressedSupport()
            }
            findViewById<ImageView>(R.id.icon_iv).setImageResource(com.selrovio.reslib.R.mipmap.ic_dynamic_delete)
        }
        intent.getParcelableExtra<DynamicDetailsBean>("local_model")?.let {
            // This path skips the network fetch, and modelId takes the bean's id even if
            // customerVideoId is set.
            modelId = it.id
            loadDetailsSuccess(it)
        }
    }

    /**
     * setDetailsData runs first so the header is bound before the fragment appears. The fragment
     * gets the details only after its view exists, where pull-to-refresh is turned off and the
     * work, the passed comment list and the target comment id are handed over.
     */
    private fun loadDetailsSuccess(model: DynamicDetailsBean) {
        setDetailsData(model)
        commentFragment.onBindViewCreatedCallback {
            commentFragment.getRefreshLayout().setEnableRefresh(false)
            commentFragment.setDynamicDetails(
                model,
                commentListBean,
                locationCommentId
            )
        }
        loadRootFragment(mBinding.commentContentFcv.id, commentFragment)
    }

    /**
     * The bean is stored before any binding because bindDynamicDetailsData and the pager's page
     * callback read detailsDynamicBean. Header sizing runs only when images exist, since it reads
     * images[0].
     */
    private fun setDetailsData(detailsBean: DynamicDetailsBean) {
        detailsDynamicBean = detailsBean
        if (detailsBean.images.isNotEmpty()) {
            initHeaderImageView(detailsBean)
        }
        bindDynamicDetailsData(detailsBean)
        binCommentHeaderData()

        //收藏数量
        mBinding.collectionCountTv.text =
            detailsBean.worksNum.toCollectCountString(getString(com.selrovio.reslib.R.string.collect))
        mBinding.collectionCountTv.isSelected = detailsBean.isWorks == 1
        //点赞数量
        mBinding.likesCountTv.text =
            detailsBean.likeNum.toLikeCountString(getString(com.selrovio.reslib.R.string.give_like))
        mBinding.likesCountTv.isSelected = detailsBean.isLike == 1

        mBinding.followTv.isSelected = detailsBean.isAttention == 1
        mBinding.followTv.text = if (detailsBean.isAttention == 1) getString(R.string.followed)
        else getString(com.selrovio.reslib.R.string.add_follow)

        //用户数据
        mBinding.userNameTv.text = detailsBean.nickName
        mBinding.userAvatarIv.bindUserData(detailsBean.faceUrl, detailsBean.customerId.toString())

        // The follow button is hidden when the locally stored user is the author; with no stored
        // user its visibility is left as it was.
        UserViewModel.instance.userByDB?.attr?.let {
            mBinding.followTv.visibility =
                if (it.customerId == detailsBean.customerId) View.GONE else View.VISIBLE
        }
        //是否精选
        mBinding.carefullyIv.visibility =
            if (detailsBean.isSelected != 1) View.GONE else View.VISIBLE
    }

    private fun initImageDetailsView(fragment: CommentFragment) {
        fragment.setOnBindHeaderCallback { _, _ ->
        }
    }

    private fun binCommentHeaderData() {
        // The default image is set first so a missing stored user still shows a placeholder
        // instead of a previous avatar.
        mBinding.tipsUserAvatarIv.setImageResource(com.selrovio.reslib.R.mipmap.ic_defualt_image)
        UserViewModel.instance.userByDB?.attr?.let {
            mBinding.tipsUserAvatarIv.bindUserData(it.faceUrl, it.customerId.toString())
        }
        totalCountTv = mBinding.totalCommentTv
        // Reads the fragment's total at bind time; later changes arrive through totalCountTv in
        // the comment-detail callback.
        mBinding.totalCommentTv.text = "共" + commentFragment.getTotalComment() + "条评论"
        mBinding.tipsCommentTv.setQuicklyListener {
            commentFragment.showCommentPop()
        }

    }

    private fun bindDynamicDetailsData(model: DynamicDetailsBean) {
        //作品标题
        mBinding.titleTv.text = model.title
        //作品描述
        mBinding.descTv.text = model.description
        //作品发布时间
        mBinding.timeTv.text = "发布于 ${model.createdAt}"
        // Adapters are created on the first bind only, so later binds just swap models.
        if (mBinding.topicRv.adapter == null) {
            initHeaderTopicAdapter()
        }
        if (model.relatedTopicList.isNotEmpty()) {
            mBinding.topicRv.visibility = View.VISIBLE
            (mBinding.topicRv.adapter as BindingAdapter).models = model.relatedTopicList
        } else {
            mBinding.topicRv.visibility = View.GONE
        }
        if (mBinding.imageListVp.adapter == null) {
            initHeaderImageAdapter()
        }
        (mBinding.imageListVp.adapter as BindingAdapter).models = model.images
        // The label starts at page 1; N comes from detailsDynamicBean, which setDetailsData has
        // already set to this model.
        mBinding.imagePageTv.text = "1/${detailsDynamicBean?.images?.size}"
        // With 0 or 1 image the page label is hidden and the indicator becomes INVISIBLE, so it
        // keeps its space.
        if (model.images.size <= 1) {
            mBinding.imagePageTv.visibility = View.GONE
            mBinding.indicatorDi.visibility = View.INVISIBLE
        }
        mBinding.imagePageTv.visibility =
            if (model.images.isEmpty() || model.images.size == 1) View.GONE else View.VISIBLE
    }

    /**
     * The pager is as wide as the screen, and its height follows the first image's ratio, clamped
     * between half and four thirds of the width. On a 1080 screen, a 1000x2000 image (ratio 0.5)
     * wants 2160 and is capped at 1440. A 2000x500 image (ratio 4) wants 270 and is raised to 540.
     */
    private fun initHeaderImageView(model: DynamicDetailsBean) {
        val imageModel = model.images[0]
        val screen = getScreesSize()
        //宽高比
        val ratio = imageModel.width * 1.0f / imageModel.height
        //固定宽度为屏幕宽度
        mBinding.imageListVp.layoutParams.width = screen.x
        //根据比例适配高度
        val imageHeight = max(
            min(
                screen.x / ratio * 1.0f,
                screen.x * 4.0f / 3
            ).toInt(),
            screen.x / 2
        )
        mBinding.imageListVp.layoutParams.height = imageHeight
        // The logged view width and height are the values from the last layout pass, not the
        // layout params just assigned.
        LogUtils.d(
            "imageTest",
            "======\n" +
                    "图片参数：w:${imageModel.width},h:${imageModel.height}\n" +
                    "控件参数：w:${mBinding.imageListVp.width},h:${mBinding.imageListVp.height}\n" +
                    "渲染参数:w:${(imageHeight * ratio).toInt()},h:$imageHeight"
        )
        mBinding.imageListVp.overScroller(0)
    }

    /**
     * Each page binds an ImageBean. Glide loads the resolved URL centre-inside at the view's
     * current size, and the view gets a fixed transition name. A tap opens PreviewImageActivity
     * with the resolved path and the item view, through the launcher.
     */
    private fun initHeaderImageAdapter() {
        mBinding.imageListVp.adapter = BindingAdapter().apply {
            addType<ImageBean>(R.layout.item_dynamic_image)
            onBind {
                getModel<ImageBean>().let { imageBean ->
                    with(findView<ImageView>(R.id.preview_iv)) {
                        transitionName = "transitionImage"
                        Glide.with(this@ImageDetailsActivity)
                            .load(imageBean.imageUrl.getImageUrl())
                            .apply(RequestOptions.centerInsideTransform())
                            .override(width, height)
                            .into(this)
                    }
                }
            }
            onClick(R.id.preview_iv) {
                getModel<ImageBean>().let {
                    val path = it.imageUrl.getImageUrl()
                    PreviewImageActivity.start(
                        path,
                        this@ImageDetailsActivity,
                        itemView,
                        previewImageLauncher
                    )
                }
            }
        }
        mBinding.indicatorDi.attachTo(mBinding.imageListVp)
        // Keeps two pages on each side of the current one built, so nearby images are already
        // loaded when swiped to.
        mBinding.imageListVp.offscreenPageLimit = 2
        mBinding.imageListVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions start at 0 and the label starts at 1. Position 2 of 5
                // images shows "3/5", and index 3 is recorded for the work id.
                val currentIndex = position + 1
                mBinding.imagePageTv.text = "$currentIndex/${detailsDynamicBean?.images?.size}"
                dynamicDetailsViewModel.addDynamicWatcherAction(detailsDynamicBean?.id!!, currentIndex)
            }
        })
    }

    private fun initHeaderTopicAdapter() {
        // FlexboxLayoutManager wraps topic items onto new lines; taps on an item's text_tv go to
        // TopicItemClickListener.
        mBinding.topicRv.layoutManager = FlexboxLayoutManager(this)
        mBinding.topicRv.divider {
            setDrawable(R.drawable.layer_vertical_space4)
        }.setup {
            addType<TopicItem>(R.layout.item_topic)
            onBind(TopicItemBinder(this@ImageDetailsActivity))
            onClick(R.id.text_tv, TopicItemClickListener)
        }
    }

    override fun onDestroy() {
        //提交浏览行为
        dynamicDetailsViewModel.pushActionList()
        super.onDestroy()
    }

    companion object {

        /**
         *
         * @param context 上下文context
         * @param model 动态对象
         * @param shareView 暂未使用
         */
        fun startImageDetails(context: Context, model: DynamicItem, shareView: View? = null) {
            // Passes only the DynamicItem, so the activity fetches the details itself.
            val intent = Intent(context, ImageDetailsActivity::class.java)
            intent.putExtra("model", model)
            context.startActivity(intent)
        }

        fun startImageDetails(
            context: Context,
            model: DynamicItem,
            commentListBean: CommentListBean,
            commentId: Int
        ) {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            // Adds the comment list and the comment id, which the activity hands to
            // CommentFragment once the details load.
            intent.putExtra("model", model)
            intent.putExtra("commentList", commentListBean)
            intent.putExtra("commentId", commentId)
            context.startActivity(intent)
        }

        fun startImageDetails(
            context: Context,
            model: DynamicDetailsBean
        ) {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            // Passes complete details under "local_model", which the activity binds at once
            // without a fetch.
            intent.putExtra("local_model", model)
            context.startActivity(intent)
        }
    }
}
