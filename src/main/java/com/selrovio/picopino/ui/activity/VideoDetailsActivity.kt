/*
 * Shows a vertically paged list of video details opened from one of several entry lists, and runs
 * a watch-time red packet over it. Each companion start method packs the entry type and extras
 * into an Intent. initIntentData reads them, attaches the pager and requests the first item, or
 * inserts a local bean. When the selected page nears the end, loadMore picks a request by FormType
 * and appends results through updateItem to details, the list the page adapter shows. The red
 * packet state sets currentRedPacket, watchedTime drives its progress and completion, and
 * onDestroy reports watched duration.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.convertToyMd
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicDetailsListBean
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.RedPacketBean
import com.selrovio.picopino.databinding.ActivityVideoDetailsBinding
import com.selrovio.picopino.ui.fragment.VideoDetailsFragment2
import com.selrovio.picopino.ui.view.OpenRedPacketDetailPop
import com.selrovio.picopino.ui.view.OpenRedPacketPop
import com.selrovio.picopino.ui.view.OpenRedPacketTipsPop
import com.selrovio.picopino.vm.DynamicDetailsViewModel
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.videoplayerlib.cache.PreloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

class VideoDetailsActivity :
    BaseActivity<ActivityVideoDetailsBinding>(ActivityVideoDetailsBinding::inflate, false) {

    /**
     * Cleared when a page request starts and set back in onComplete, so isLoadMore refuses a
     * second request while one is in flight.
     */
    var isLoadMoreComplete = true
    /**
     * Filled only by the startDetailFormMessage overload that passes a comment list; the other
     * entries leave it null and locationCommentId 0.
     */
    var locationCommentList: CommentListBean? = null
    var locationCommentId = 0

    private val dynamicViewModel by viewModels<DynamicViewModel>()

    private val dynamicDetailsViewModel by viewModels<DynamicDetailsViewModel>()

    /**
     * Created on first use; the pager callbacks pause and resume preloading, and onDestroy removes
     * every preload task.
     */
    private val mPreloadManager by lazy {
        PreloadManager.getInstance(this)
    }

    /**
     * Latest non-null red packet from redPacketState; set to null when the packet is over, which
     * stops the watchedTime collector from updating progress.
     */
    private var currentRedPacket: RedPacketBean? = null

    private var openRedDetailPacketPop: OpenRedPacketDetailPop? = null


    /**
     * Backing list for the pager, appended to only through updateItem, so positions already shown
     * never shift.
     */
    val details = mutableListOf<DynamicDetailsBean>()

    /**
     * Replaced in initIntentData by the "from" extra, which every start method in the companion
     * puts.
     */
    private var formType: FormType = FormType.RECOMMEND

    /**
     * Set only when the "model" extra is present; isLoadMore returns false while it is null, so
     * the local-data entry never pages.
     */
    var currentDynamicItem: DynamicItem? = null

    /**
     * Read from the "userId" extra, which only the like, collect and works entries put.
     */
    private var customerId: String? = null

    /**
     * Each label is read from MyApp.mInstance when the enum class initialises, so the application
     * instance must exist before any FormType is touched. The value travels between activities as
     * a Serializable extra.
     */
    enum class FormType(val typeName: String) {
        RECOMMEND(MyApp.mInstance.getString(com.selrovio.reslib.R.string.recommendation)),
        LIKE(MyApp.mInstance.getString(R.string.approve)),
        COLLECT(MyApp.mInstance.getString(com.selrovio.reslib.R.string.collect)),
        MESSAGE(MyApp.mInstance.getString(R.string.message)),
        NEARBY(MyApp.mInstance.getString(com.selrovio.picopino.R.string.nearby)),
        DYNAMIC(MyApp.mInstance.getString(com.selrovio.picopino.R.string.works)),
        SEARCHER(MyApp.mInstance.getString(com.selrovio.picopino.R.string.search)),
        PUSH(MyApp.mInstance.getString(com.selrovio.picopino.R.string.feeds)),
        LOCAL(MyApp.mInstance.getString(com.selrovio.picopino.R.string.local_data)),
    }

    companion object {

        /**
         * 从推荐列表进入到视频详情
         */
        fun startDetailFormRecommend(
            context: Context,
            model: DynamicItem,
            relatedTopic: String?
        ) {
            // Recommend, nearby, like, collect, search, works and push entries set isInitPage true
            // so the first page request is anchored on the opened item; the message and local
            // entries instead set isMore false and never load more pages.
            LogUtils.d("从推荐列表进入到视频详情：model：$model \n relatedTopic:$relatedTopic")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("relatedTopic", relatedTopic)
            intent.putExtra("from", FormType.RECOMMEND)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        /**
         * 从附近列表进入到视频详情
         */
        fun startDetailFormNearBy(
            context: Context,
            model: DynamicItem,
            relatedTopic: String?,
            lon: String,
            lat: String
        ) {
            LogUtils.d("从附近列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("relatedTopic", relatedTopic)
            intent.putExtra("from", FormType.NEARBY)
            intent.putExtra("lon", lon)
            intent.putExtra("lat", lat)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        /**
         * 从点赞列表进入到视频详情
         */
        fun startDetailFormLike(
            context: Context,
            model: DynamicItem,
            customerId: String
        ) {
            LogUtils.d("从点赞列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.LIKE)
            intent.putExtra("userId", customerId)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        /**
         * 从消息列表进入到视频详情
         */
        fun startDetailFormMessage(
            context: Context,
            model: DynamicItem
        ) {
            LogUtils.d("从消息列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.MESSAGE)
            intent.putExtra("isMore", false)
            context.startActivity(intent)
        }

        /**
         * 从消息列表进入到视频详情
         */
        fun startDetailFormMessage(
            context: Context,
            model: DynamicItem,
            commentListBean: CommentListBean,
            commentId: Int
        ) {
            // Same as the other message entry, plus the comment list and comment id that
            // initIntentData copies into locationCommentList and locationCommentId.
            LogUtils.d("从消息列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("commentList", commentListBean)
            intent.putExtra("commentId", commentId)
            intent.putExtra("from", FormType.MESSAGE)
            intent.putExtra("isMore", false)
            context.startActivity(intent)
        }

        /**
         * 从搜藏列表进入到视频详情
         */
        fun startDetailFormCollect(
            context: Context,
            model: DynamicItem,
            customerId: String
        ) {
            LogUtils.d("从收藏列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.COLLECT)
            intent.putExtra("userId", customerId)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        /**
         * 从搜索列表进入到视频详情
         */
        fun startDetailFormSearch(
            context: Context,
            model: DynamicItem,
            keyword: String
        ) {
            LogUtils.d("从搜索列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.SEARCHER)
            intent.putExtra("keyword", keyword)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        fun startDetailFormDynamic(
            context: Context,
            model: DynamicItem,
            customerId: String
        ) {
            LogUtils.d("从作品列表进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.DYNAMIC)
            intent.putExtra("userId", customerId)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        fun startDetailFormPush(
            context: Context,
            model: DynamicItem
        ) {
            LogUtils.d("从主页推送按钮进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra("model", model)
            intent.putExtra("from", FormType.PUSH)
            intent.putExtra("isInitPage", true)
            context.startActivity(intent)
        }

        fun startDetailFormLocalData(
            context: Context,
            model: DynamicDetailsBean
        ) {
            LogUtils.d("从本地数据进入到视频详情：model：$model")
            val intent = Intent(context, VideoDetailsActivity::class.java)
            // Uses the "local_model" key instead of "model", so initIntentData inserts this bean
            // directly and sends no details request.
            intent.putExtra("local_model", model)
            intent.putExtra("from", FormType.LOCAL)
            intent.putExtra("isMore", false)
            context.startActivity(intent)
        }
    }

    /**
     * Intent data is read first because it attaches the pager adapter and sets formType, which the
     * collectors and paging below rely on.
     */
    override fun onViewCreate() {
        super.onViewCreate()

        initIntentData()

        // Both collectors skip null values and stop collecting while the activity is below
        // STARTED.
        lifecycleScope.launchWhenStarted {
            dynamicViewModel.currentDynamicDetailsState
                .filter { it != null }
                .collect(DynamicDetailsCollector(this@VideoDetailsActivity))
        }

        lifecycleScope.launchWhenStarted {
            dynamicViewModel.pageStatusStateFlow
                .filter { it != null }
                .collect(VideoDetailsEmptyCollector(this@VideoDetailsActivity))
        }

        // Configures the empty state: white background, the lost-work message and icon, and a back
        // button that closes the activity.
        mBinding.stateLayoutSl.onEmpty {
            mBinding.stateLayoutSl.setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tips_tv).text =
                context.getString(R.string.works_is_lost)
            findViewById<View>(R.id.back_iv).setQuicklyListener {
                finish()
            }
            findViewById<ImageView>(R.id.icon_iv)
                .setImageResource(com.selrovio.reslib.R.mipmap.ic_dynamic_delete)
        }

        // On login, rewrites the current Intent's model from the page being viewed (its id and
        // customerVideoId), restarts this activity with it and finishes this one, so the details
        // reload from that item.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                LoginEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: LoginEvent ->
                intent.putExtra("model", details[mCurPos].run {
                    DynamicItem(id = id, customerVideoId = customerVideoId)
                })
                startActivity(intent)
                finish()
            }



        // Each non-null red packet resets the widget: closed icon and shown progress bar first,
        // then the branch below decides the final look.
        dynamicDetailsViewModel.redPacketState.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { redPacketBean ->
                currentRedPacket = redPacketBean
                changeRedPacket(false)
                // Reset so the next watchedTime emission that reaches the bar's maximum can
                // complete this packet again.
                isRedPacketCompleted = false
                // Set before the tips check because showRedPacketTipsPop returns early when this
                // count is 0 or less.
                redPacketCount = currentRedPacket?.redPacketNum ?: 0
                // Status 0 is checked before isOver, so a status 0 packet shows the open icon even
                // when isOver is true.
                if (currentRedPacket?.status == 0) {
                    //开启中显示打开的红包
                    mBinding.redPacketFl.visibility = View.VISIBLE
                    mBinding.redPacketPb.visibility = View.GONE
                    changeRedPacket(true)
                } else if (currentRedPacket?.isOver == true) {
                    mBinding.redPacketFl.visibility = View.GONE
                    mBinding.redPacketPb.visibility = View.GONE
                    currentRedPacket = null
                } else if (currentRedPacket?.status == 1) {
                    mBinding.redPacketFl.visibility = View.VISIBLE
                    mBinding.redPacketPb.visibility = View.VISIBLE
                    mBinding.redPacketPb.max = currentRedPacket?.watchTotalTime ?: 0
                } else {
                    mBinding.redPacketFl.visibility = View.VISIBLE
                    mBinding.redPacketPb.visibility = View.GONE
                    changeRedPacket(true)
                }
                //显示隐藏红包tips
                val orDefault = MyApp.mmkv.decodeString("isShowRedPacket", "")
                // The stored value is the convertToyMd string of the day the tips were last
                // considered. An empty value shows the tips; otherwise they show again only for
                // activityType 0 on a different day. Today's value is then written whatever the
                // branch.
                if (orDefault.isNullOrEmpty()) {
                    //第一次显示
                    showRedPacketTipsPop()
                } else if ((currentRedPacket?.activityType == 0
                            && orDefault != convertToyMd(
                        Date()
                    ))
                ) {
                    //已显示过 并且不是同一天
                    showRedPacketTipsPop()
                }
                //存储每日时间
                MyApp.mmkv.encode("isShowRedPacket", convertToyMd(Date()))
            }.launchIn(lifecycleScope)

        // Only runs while a red packet is held. ProgressBar clamps progress to its max, so the >=
        // check fires once the watched value reaches watchTotalTime; with a max of 0 the first
        // emission completes the packet.
        dynamicDetailsViewModel.watchedTime.flowWithLifecycle(lifecycle)
            .filter { currentRedPacket != null }
            .onEach {
                mBinding.redPacketPb.progress = it
                if (!isRedPacketCompleted && mBinding.redPacketPb.progress >= mBinding.redPacketPb.max) {
                    isRedPacketCompleted = true
                    completeRedPacket()
                }
            }
            .launchIn(lifecycleScope)

        // Closes any open red packet pop, then replaces the previous detail pop with one built
        // from the new reward content and message.
        dynamicDetailsViewModel.redPacketPopState.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { rewardContentBean ->
                openRedPacketPop?.dismiss()
                rewardContentBean?.let {

                    openRedDetailPacketPop?.dismiss()
                    openRedDetailPacketPop = OpenRedPacketDetailPop(
                        this@VideoDetailsActivity,
                        it.rewardContent,
                        it.msg
                    )
                    openRedDetailPacketPop?.showPopupWindow()
                }
            }.launchIn(lifecycleScope)

        // Requested last, after all three red packet collectors are attached.
        dynamicDetailsViewModel.getRedPacket()

    }


    private var redPacketCount: Int = 0

    /**
     * Guards completeRedPacket so it runs once per red packet state, even though watchedTime keeps
     * emitting after the maximum.
     */
    private var isRedPacketCompleted = false

    /**
     * Posted on redPacketFl so it can be removed there in completeRedPacket and onDestroy.
     */
    internal val redPacketRunnable = Runnable {
        openRedPacket(true)
    }

    private fun completeRedPacket() {
        // Removing first keeps at most one delayed open pending.
        mBinding.redPacketFl.removeCallbacks(redPacketRunnable)
        currentRedPacket?.let {
            when (it.type) {
                0 -> {
                    //弹出消失态
                    mBinding.redPacketFl.postDelayed(redPacketRunnable, 1 * 60 * 1000L)
                    it.status = 2
                    openRedPacket(false)
                }
                1 -> {
                    //弹出开启态
                    openRedPacket(true)
                }
                2 -> {
                    //保持原样态
                    changeRedPacket(true)
                }
            }
        }
        // Runs after every branch, so the open icon and hidden progress bar are the final state
        // whatever the type.
        changeRedPacket(true)
    }

    /**
     * 改变红包样式
     * isOpen   是否为打开的红包
     */
    private fun changeRedPacket(isOpen: Boolean) {
        // isOpen true shows the open icon and hides the progress bar; false shows the small closed
        // icon with the bar.
        mBinding.redPacketIv.setImageResource(
            if (isOpen)
                R.mipmap.ic_redpcket_open
            else
                R.mipmap.ic_little_red_packet
        )
        mBinding.redPacketPb.visibility = if (isOpen) View.GONE else View.VISIBLE
        // The click listener is replaced on each call: login check, then tips or OpenRedPacketPop.
        mBinding.redPacketIv.setQuicklyListener(RedPacketClickListener(isOpen, this))
    }

    private var openRedTipsPacketPop: OpenRedPacketTipsPop? = null
    private fun showRedPacketTipsPop() {
        if (redPacketCount <= 0)
            return
        // Skips the tips for a finished packet unless its status is 0.
        if (currentRedPacket?.status != 0 && currentRedPacket?.isOver == true) {
            return
        }
        openRedTipsPacketPop?.dismiss()
        openRedTipsPacketPop = OpenRedPacketTipsPop(
            this@VideoDetailsActivity,
            redPacketCount
        )
        openRedTipsPacketPop?.showPopupWindow()
    }

    fun openRedPacket(isNow: Boolean) {

        // A video id is sent only when exactly one detail is loaded, preferring customerVideoId;
        // with several or none, null is sent.
        val id = if (details.isNotEmpty() && details.size == 1) {
            details[0].customerVideoId ?: details[0].id
        } else {
            null
        }
        // The second argument is 1 for an immediate open and 0 otherwise; the current watched
        // value goes with the request.
        dynamicDetailsViewModel.receiveRedPacket(
            id,
            if (isNow) {
                1
            } else {
                0
            },
            dynamicDetailsViewModel.watchedTime.value
        )
    }

    private var relatedTopic: String? = null
    private var lat: String? = null
    private var lon: String? = null
    private var keyword: String? = null

    private fun initIntentData() {
        // Called at start and again in onDestroy.
        dynamicDetailsViewModel.pushActionList()
        formType = intent.getSerializableExtra("from") as FormType
        locationCommentList = intent.getParcelableExtra("commentList")
        locationCommentId = intent.getIntExtra("commentId", 0)
        // Defaults to true; only the message and local entries put false.
        isMore = intent.getBooleanExtra("isMore", true)
        relatedTopic = intent.getStringExtra("relatedTopic")
        lat = intent.getStringExtra("lat")
        lon = intent.getStringExtra("lon")
        keyword = intent.getStringExtra("keyword")
        // Defaults to false, so entries that do not put it never anchor the first page request on
        // the opened item.
        isInitPage = intent.getBooleanExtra("isInitPage", false)
        customerId = intent.getStringExtra("userId")
        // The pager is attached before any data arrives, because updateItem notifies pageAdapter
        // of inserted items.
        initContentViewPager()

        val dynamicItem = intent.getParcelableExtra<DynamicItem>("model")
        if (dynamicItem != null) {
            currentDynamicItem = dynamicItem
            // For message, like and collect entries this is customerVideoId when present,
            // otherwise id.
            val modelId = getModelIdByFormType(formType, dynamicItem)
            dynamicViewModel.getDynamicDetails(modelId)
        }

        // The local bean is appended directly, giving a one-page list with no network request.
        val localModel = intent.getParcelableExtra<DynamicDetailsBean?>("local_model")
        if (localModel != null) {
            updateItem(listOf(localModel))
        }
    }


    private val pageAdapter by lazy {
        VideoDetailsPageAdapter(this)
    }

    private fun initContentViewPager() {
        mBinding.content.apply {
            adapter = pageAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        //viewPage只缓存上一页，和下一页的数据
        mBinding.content.offscreenPageLimit = 1

        //在页面切换时同步更新播放器当前需要更新的数组下标
        //记录当前滑动的位置
        //监听ViewPager2的页面切换 当切换到倒数第二个时，开始加载下一页的数据
        mBinding.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            //判断是下滑还是上滑
            private var mIsReverseScroll = false
            // Page index when the current drag began; onPageScrolled compares against it to set
            // the direction passed to the preload manager.
            private var mCurItem = 0
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                //position实际上是新位置
                mIsReverseScroll = position < mCurItem
            }

            // Each scroll state is published to dynamicViewModel.viewPagerScrollStateFlow before
            // preloading is adjusted.
            override fun onPageScrollStateChanged(state: Int) {
                dynamicViewModel.viewPagerScrollStateFlow.value = state

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//更新滑动前的位置
                    mCurItem = mBinding.content.currentItem
                }
                // Preloading runs only while the pager is idle and pauses during drags and
                // settling, using the last selected position and direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)

                }
            }

            // The load check uses the newly selected position, and mCurPos is updated after it, so
            // mCurPos still holds the previous page during the check.
            override fun onPageSelected(position: Int) {
                if (isLoadMore(position)) {
                    loadMore(currentDynamicItem!!)
                }
                mCurPos = position
            }
        })

        //recyclerView 更新数据可能会导致ItemView的重新创建，因此固定长度可以优化性能。
        (mBinding.content.getChildAt(0) as RecyclerView).setHasFixedSize(true)

    }


    /**
     * Index of the selected page; findViewById builds the fragment tag from it and the login
     * handler reads details at it.
     */
    var mCurPos = 0

    var isMore = true

    /**
     * Cleared after the first successful page, after which requests are sent without the anchor
     * id.
     */
    var isInitPage = true


    /**
     * True when at most two items remain from the selected page onward. With 10 items, position 8
     * gives 10 - 8 = 2 and loads; position 7 gives 3 and does not.
     */
    fun isLoadMore(position: Int) =
        currentDynamicItem != null && details.size - position <= 2 && isMore && isLoadMoreComplete

    /**
     * Takes the entry item whose ids anchor the first request.
     */
    fun loadMore(model: DynamicItem) {
        isLoadMoreComplete = false
        launchAndCollect<DynamicDetailsListBean>({
            // Only the first request passes the opened item's id as anchor; later pages pass null.
            val anchorId = if (isInitPage) {
                model.id
            } else {
                null
            }
            when (formType) {
                FormType.LIKE -> {
                    dynamicViewModel.getUserLikeVideoDetailsLIst(page, customerId, anchorId)
                }
                FormType.COLLECT -> {
                    dynamicViewModel.getUserCollectVideoDetailsLIst(page, customerId, anchorId)
                }
                FormType.DYNAMIC -> {
                    dynamicViewModel.getMyVideoDetailsList(page, customerId = customerId, id = anchorId)
                }
                FormType.NEARBY -> {
                    dynamicViewModel.getNearbyVideoDetailList(anchorId, page, relatedTopic, lat, lon)
                }
                FormType.SEARCHER -> {
                    dynamicViewModel.getRecommendVideoDetailList(anchorId, page, relatedTopic, keyword)
                }
                FormType.PUSH -> {
                    // Push requests send id on the first page and customerVideoId afterwards, and
                    // take no anchor, topic or keyword.
                    dynamicViewModel.getMyPushVideoDetailsList(page, id = if (isInitPage) {
                        model.id
                    } else {
                        model.customerVideoId
                    })
                }
                else -> dynamicViewModel.getRecommendVideoDetailList(
                    anchorId,
                    page,
                    relatedTopic
                )
            }
        }) {
            // isMore comes from the response's pagination flag. page is advanced after every
            // successful call, even when the data is null.
            onSuccess = {
                it?.let { data ->
                    isMore = data.pagination.more
                    isInitPage = false
                    updateItem(data.items)
                }
                page++
            }
            // Runs after success or failure, so a failed page does not block later loads.
            onComplete = {
                isLoadMoreComplete = true
            }
        }
    }

    /**
     * Returns the bean's id whatever the form type.
     */
    private fun getModelIdByFormType(formType: FormType, model: DynamicDetailsBean): Int {
        return model.id
    }

    private fun getModelIdByFormType(formType: FormType, model: DynamicItem): Int {
        return when (formType) {
            FormType.MESSAGE,
            FormType.LIKE,
            FormType.COLLECT -> {// 收藏，点赞，消息时优先使用customerVideoId
                model.customerVideoId ?: model.id
            }
            else -> model.id
        }
    }

    /**
     * Page number sent with the next request; it starts at 1 and rises by one per successful load.
     */
    var page = 1


    /**
     * 增量更新 笔记列表
     */
    fun updateItem(itemList: List<DynamicDetailsBean>) {
        // The insert range starts at the old size, so the adapter adds items only at the end.
        val i = details.size
        // 首页列表以入口作品开头，已有的作品不再重复加入
        val newItems = itemList.filter { item -> details.none { it.id == item.id } }
        details += newItems
        // Example: details holds id 5 and the page holds 5, 6 and 7, so 6 and 7 are appended and
        // the adapter is told of 2 items inserted at position 1.
        pageAdapter.notifyItemRangeInserted(i, newItems.size)
    }


    override fun onDestroy() {
        // Preload tasks, the pending actions push and the delayed red packet open are all cleared
        // before the watch duration is reported.
        mPreloadManager.removeAllPreloadTask()
        dynamicDetailsViewModel.pushActionList()
        mBinding.redPacketFl.removeCallbacks(redPacketRunnable)
        // A status 2 packet reports its full watchTotalTime, flagged 1 unless its type is 2.
        // Otherwise, for a logged-in user, it reports the watched value minus the packet's own
        // watchedTime, e.g. 45 - 30 = 15, flagged 0.
        currentRedPacket?.let {
            if (it.status == 2) {
                dynamicDetailsViewModel.pushRedPacketDuration(
                    it.watchTotalTime,
                    if (it.type != 2) 1 else 0,
                    it.videoRedPacketId
                )
            } else if (UserViewModel.getInstance().isLogin()) {
                val duration = dynamicDetailsViewModel.watchedTime.value - it.watchedTime.toInt()
                dynamicDetailsViewModel.pushRedPacketDuration(
                    duration,
                    0,
                    it.videoRedPacketId
                )
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * For the comment container id, the view is searched inside the comment pop of the fragment
     * tagged "f" plus mCurPos (f3 for page 3) instead of the activity layout; every other id goes
     * to the normal lookup.
     */
    override fun <T : View> findViewById(id: Int): T {
        return when (id) {
            R.id.comment_content_fcv -> {
                val findFragmentByTag =
                    supportFragmentManager.findFragmentByTag("f${mCurPos}") as VideoDetailsFragment2
                findFragmentByTag.commentPop.mBinding.root.findViewById(id)
            }
            else -> {
                super.findViewById(id)
            }
        }

    }

    /**
     * Dismissed whenever a new reward result arrives from redPacketPopState.
     */
    var openRedPacketPop: OpenRedPacketPop? = null

}
