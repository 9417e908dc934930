/*
 * Shows the recommended feed in a refreshable list whose header slots hold a banner carousel and
 * locally published dynamics above the server items. A pull to refresh runs RecommendListRequest
 * through launchAndCollect and hands the result to RecommendResultBinder. Event-bus events and
 * StateFlows for likes, collects, follow pushes, publishing, topic changes, login state and
 * banners change adapter models in place. Pushed follow users gather in pushUserList, and a
 * capped, time-sorted copy feeds a horizontal strip that is shown by giving the follow bar a
 * height and hidden by setting it to 0. The banner auto-scroll posts itself on contentRv every
 * 3000 ms until onDestroyView removes it.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.DynamicCollectEvent
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.commonlib.FollowUserDynamicEvent
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.bean.FollowUserPushBean
import com.selrovio.commonlib.getScreesSize
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.CommitDynamicManager
import com.selrovio.picopino.DynamicListHelper
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.databinding.FragmentRecommendBinding
import com.selrovio.picopino.databinding.ItemDynamicCardBinding
import com.selrovio.picopino.ui.activity.CommonFragmentActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.HomeViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.reslib.R as ResR
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecommendFragment :
    BaseFragment<FragmentRecommendBinding>(FragmentRecommendBinding::inflate) {

    /**
     * Scoped to the host activity, so other fragments of the same activity share these view model
     * instances.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by activityViewModels()

    /**
     * Assigned in initView before initObserve runs; the event handlers dereference it with !!, so
     * that order must hold.
     */
    internal var dynamicAdapter: BindingAdapter? = null
    /**
     * The banner list currently added as a header; it is the key used to remove the old banner
     * header and the size bound for the auto-scroll.
     */
    internal var bannerList: List<BannerBean>? = null
    /**
     * Set each time a banner header is bound; it stays null until then, and the runnable does
     * nothing while it is null.
     */
    private var bannerVp: ViewPager2? = null
    /**
     * Last topic received; it is passed to video details and compared so that a repeated topic
     * does not trigger a refresh.
     */
    internal var topicText: String? = null

    /**
     * Every pending pushed user in arrival order, without duplicates; its size drives the count
     * text.
     */
    private val pushUserList = arrayListOf<FollowUserPushBean>()
    /**
     * The capped, sorted subset shown in the horizontal user strip.
     */
    private val pushUserDataList = arrayListOf<FollowUserPushBean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        mBinding.refreshPrl.setPreloadIndex(10)
        // The block gets the refresh layout as this; the request and the result binder both
        // receive it and the fragment.
        mBinding.refreshPrl.onRefresh {
            launchAndCollect({ RecommendListRequest(this@RecommendFragment, this)() },
                RecommendResultBinder(this, this@RecommendFragment))
        }
        // Banners are requested once per view creation; they arrive through homeBannerList.
        commonViewModel.getHomeBanner()
    }

    override fun onDestroyView() {
        // Removing the pending runnable stops it from reaching mBinding after the view is
        // destroyed.
        mBinding.contentRv.removeCallbacks(cycleBannerRunnable)
        super.onDestroyView()
    }

    private fun initObserve() {
        //点赞通知
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<DynamicLikeEvent>(
                this@RecommendFragment,
                DynamicLikeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Model positions start after the headers, so this loop scans only server items;
                // it does not stop at the first match, so every item whose id or customerVideoId
                // equals the event id is updated.
                val headerCount = dynamicAdapter!!.headerCount
                val modelCount = dynamicAdapter!!.modelCount
                for (i in headerCount until headerCount + modelCount) {
                    val item = dynamicAdapter!!.getModel<DynamicItem>(i)
                    if (item.customerVideoId.toString() == it.id || item.id.toString() == it.id) {
                        updateDynamic(i, it, item)
                    }
                }
                // Header slots mix the banner list and local dynamics, so each header is
                // type-checked before matching.
                for (header in 0 until dynamicAdapter!!.headerCount) {
                    // The banner list is also a header, so skip anything that is not a dynamic
                    val headerData = dynamicAdapter!!.getModel<Any?>(
                        header
                    ) as? DynamicDetailsBean ?: continue
                    if (headerData.customerVideoId.toString() == it.id || headerData.id.toString() == it.id) {
                        updateLocalDynamic(header, it, headerData)
                    }
                }
            }
        //收藏
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<DynamicCollectEvent>(
                this@RecommendFragment,
                DynamicCollectEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Only local header dynamics are searched, and the search stops at the first
                // match. For example, a selected event on an item with worksNum 4 sets isWorks to
                // 1 and worksNum to 5.
                for (header in 0 until dynamicAdapter!!.headerCount) {
                    val item = dynamicAdapter!!.getModel<Any?>(header) as? DynamicDetailsBean ?: continue
                    if (item.customerVideoId.toString() == it.id || item.id.toString() == it.id) {
                        if (it.isSelected) {
                            item.isWorks = 1
                            item.worksNum += 1
                        } else {
                            item.isWorks = 0
                            item.worksNum -= 1
                        }
                        break
                    }
                }
            }
        //关注用户推送
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<FollowUserDynamicEvent>(
                this@RecommendFragment,
                FollowUserDynamicEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event ->
                updateFollowDynamicPush(listOf(event.pushBean))
            }
        // This is collected on the fragment lifecycle, not the view lifecycle; null or empty lists
        // are filtered out, so the !! below cannot fail.
        UserViewModel.getInstance().followUserDynamicPush.flowWithLifecycle(lifecycle)
            .filter { !it.isNullOrEmpty() }
            .onEach { dataList ->
                updateFollowDynamicPush(dataList!!)
            }
            .launchIn(lifecycleScope)

        //发布成功通知
        CommitDynamicManager.getInstance().mDynamicPublishStateFlow.flowWithLifecycle(lifecycle)
            .filter {
                it != null
            }
            .onEach {
                // A new dynamic goes to header index 0 when there are no banners or no headers
                // yet, and otherwise to index 1, so it sits below the banner header.
                dynamicAdapter?.addHeader(
                    it,
                    if (bannerList.isNullOrEmpty() || dynamicAdapter?.headerCount == 0) 0 else 1,
                    true
                )
                // 列表为空时空布局盖住了头部，改为显示内容
                if (dynamicAdapter?.modelCount == 0) mBinding.refreshPrl.showContent(false)
                // Scrolling to the top makes the newly inserted header visible.
                mBinding.contentRv.scrollToPosition(0)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 监听话题变化
        homeViewModel.recommendRelatedTopic.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.RESUMED
        )
            .filter { it != topicText }
            .onEach { topic ->
                LogUtils.d("TopicTest", "Recommend:收到新热词数据:$topic")
                // Stored before the refresh so that a repeat of the same topic is dropped by the
                // filter above.
                topicText = topic
                // 可以在这里触发 Fragment 的刷新
                mBinding.contentRv.post {
                    if (!mBinding.refreshPrl.isRefreshing) {
                        mBinding.refreshPrl.refresh()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // 登录与登出状态
        UserViewModel.getInstance().loginOutState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it != null }
            .onEach {
                // Any non-null login change drops pushed users and all headers, which removes the
                // banner and local dynamics; only false (logout) triggers a reload.
                clearFollowPushUser()
                dynamicAdapter?.clearHeader()
                if (it == false && !mBinding.refreshPrl.isRefreshing) {
                    mBinding.refreshPrl.refresh()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Runs FollowUserDynamicPushHandler for each non-null user state while the view is
        // started.
        UserViewModel.getInstance().userState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it != null }
            .onEach { FollowUserDynamicPushHandler(it!!) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Banner列表
        commonViewModel.homeBannerList.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { !it.isNullOrEmpty() }
            .onEach {
                // The old banner header is removed by its model before the new list is added, so
                // only one banner header exists; the first time, bannerList is null.
                dynamicAdapter?.removeHeader(bannerList)
                bannerList = it
                dynamicAdapter?.addHeader(it)

                // Removing before posting leaves at most one pending cycle, even when banners
                // arrive more than once.
                cycleBannerRunnable = bannerRunnable
                mBinding.contentRv.removeCallbacks(cycleBannerRunnable)
                mBinding.contentRv.postDelayed(cycleBannerRunnable, 3000)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Merges pushed users and refreshes the follow bar; data may repeat users already pending.
     */
    private fun updateFollowDynamicPush(data: List<FollowUserPushBean>) {
        // Removing then re-adding moves a user that was pushed again to the end, which makes that
        // user count as most recent.
        pushUserList.removeAll(data)
        pushUserList.addAll(data)
        val hashSet = LinkedHashSet<FollowUserPushBean>()
        hashSet.addAll(pushUserList)
        pushUserDataList.clear()
        // Only the five most recently added users survive, then sorted by time: with 7 users in
        // pushUserList, set positions 2 to 6 are kept and positions 0 and 1 are dropped.
        pushUserDataList.addAll(hashSet.toList().sortedWith(FollowUserPushTimeComparator())
            .filter { hashSet.indexOf(it) >= hashSet.size - 5 })
        // The first call here creates pushUserAdapter lazily.
        pushUserAdapter.notifyDataSetChanged()
        // The count uses the full pushUserList, so with 7 pending users the text shows 7 while the
        // strip shows 5 avatars.
        mBinding.pushCountTv.text = "${pushUserList.size}${getString(R.string.new_moments)}"
        // Showing the bar means giving it the 60 dimension height; clearFollowPushUser sets it
        // back to 0.
        mBinding.followNewDynamicAb.layoutParams.height =
            resources.getDimensionPixelOffset(ResR.dimen.dimen_60)
    }

    private fun initView() {
        // The helper builds the shared dynamic-card adapter and returns it; apply stores it in
        // dynamicAdapter and registers the header types.
        DynamicListHelper.bindDynamicListAdapter(mBinding.contentRv,
            likeBtnClick = { homeViewModel.likeDynamic(it.toString()) },
            videoDynamicClick = { item, _ ->
                VideoDetailsActivity.startDetailFormRecommend(
                    requireContext(),
                    item,
                    topicText
                )
            },
            imageDynamicClick = { item, transView ->
                ImageDetailsActivity.startImageDetails(
                    requireContext(), item, transView
                )
            },
            headerClick = {
                val dynamicItem = dynamicAdapter?.getModel<DynamicDetailsBean>(it)
                dynamicItem?.let { item ->
                    when (item.type) {
                        "video" -> {
                            // Header dynamics are local data, so they open through the local-data
                            // entry point; types other than video and image are ignored.
                            VideoDetailsActivity.startDetailFormLocalData(requireContext(), item)
                        }

                        "image" -> {
                            ImageDetailsActivity.startImageDetails(requireContext(), item)
                        }
                    }
                }
            }, bindHeaderCallback = { position, itemView ->
                val data = dynamicAdapter?.getModel<Any?>(position)
                if (data is DynamicDetailsBean) {
                    // A header bean is converted to DynamicItem so that the shared card binder can
                    // draw it the same way as server items.
                    DynamicListHelper.onBindCardData(
                        data.toDynamicItem(),
                        ItemDynamicCardBinding.bind(itemView),
                        position
                    )
                }
                if (data == null || data is List<*>) {
                    // Banner headers are stored as raw lists, which is why List<*> is the
                    // registered banner type.
                    bindBannerView(itemView, data as List<BannerBean>)
                }
            }).apply {
            dynamicAdapter = this
            // The follow bar starts hidden until a push arrives.
            mBinding.followNewDynamicAb.layoutParams.height = 0

            addType<DynamicDetailsBean>(R.layout.item_dynamic_card)
            // Any List model in the header area is laid out as the banner row.
            addType<List<*>> { R.layout.item_home_banner }
            mBinding.followNewDynamicAb.setQuicklyListener {
                CommonFragmentActivity.start(requireContext(),
                    FollowUserDynamicListFragment::class.java.name,
                    getString(R.string.my_follow))
                // Opening the follow list counts the pending pushes as seen.
                clearFollowPushUser()
            }
        }
    }

    private fun bindBannerView(
        itemView: View,
        data: List<BannerBean>
    ) {
        // The field is replaced on each bind, so the runnable always drives the most recently
        // bound pager; a layout without banner_vp is skipped.
        bannerVp = itemView.findViewById(R.id.banner_vp)
        if (bannerVp == null) return
        val bannerIndicator: DotsIndicator = itemView.findViewById(R.id.indicator_di)
        val bannerParams = bannerVp!!.layoutParams
        val size = MyApp.mInstance.getScreesSize()
        // The width is half the screen minus 20 px, and the height is 4/3 of it with integer
        // division; on a 1080-wide screen, 520 becomes 520/3=173, times 4 = 692.
        bannerParams.width = size.x / 2 - 20
        bannerParams.height = bannerParams.width / 3 * 4
        bannerVp!!.layoutParams = bannerParams
        // A new adapter is built on each bind; a tap opens the web view only when jumpAddress is
        // not empty.
        val bannerAdapter = BindingAdapter().apply {
            addType<BannerBean>(R.layout.item_banner)
            onBind(BannerItemBinder)
            onClick(R.id.banner_iv) {
                val bannerItem = getModel<BannerBean>()
                if (bannerItem.jumpAddress.isNotEmpty()) {
                    WebViewActivity.start(requireContext(), bannerItem.jumpAddress)
                }
            }
        }
        bannerAdapter.models = data
        bannerVp!!.adapter = bannerAdapter
        // The dots follow the pager that was just bound.
        bannerIndicator.attachTo(bannerVp!!)
    }

    /**
     * Hides the bar and empties pushUserList; pushUserDataList keeps its entries until the next
     * update refills it.
     */
    private fun clearFollowPushUser() {
        mBinding.followNewDynamicAb.layoutParams.height = 0
        pushUserList.clear()
        // 已看过的推送不再重发给重新开始收集的界面
        UserViewModel.getInstance()._followUserDynamicPush.value = null
        dynamicAdapter?.notifyDataSetChanged()
    }

    //更新列表数据点赞状态
    private fun updateDynamic(it: Int, event: DynamicLikeEvent, item: DynamicItem) {
        // The count changes only when the like state flips. With likeNum 10, a select event on an
        // unliked item gives 11, a second select keeps 11, and an unselect on a liked item gives
        // 9, so duplicate events are not counted twice.
        val isLike = item.isLike
        item.isLike = if (event.isSelected) 1 else 0
        item.likeNum = if (event.isSelected) {
            if (isLike == 0) item.likeNum + 1 else item.likeNum
        } else if (isLike == 0) item.likeNum else item.likeNum - 1
        dynamicAdapter?.notifyItemChanged(it)
    }

    /**
     * Same rule as updateDynamic, applied to local header dynamics at header positions.
     */
    private fun updateLocalDynamic(it: Int, event: DynamicLikeEvent, item: DynamicDetailsBean) {
        val isLike = item.isLike
        item.isLike = if (event.isSelected) 1 else 0
        item.likeNum = if (event.isSelected) {
            if (isLike == 0) item.likeNum + 1 else item.likeNum
        } else if (isLike == 0) item.likeNum else item.likeNum - 1
        dynamicAdapter?.notifyItemChanged(it)
    }

    /**
     * ------------------------- banner相关 ---------------------------
     */

    private var cycleBannerRunnable: Runnable? = null
    /**
     * Moves to the next page with animation and jumps back to 0 without animation after the last
     * one; with 3 banners the order is 0, 1, 2, 0, and each run posts the next one after 3000 ms.
     */
    private val bannerRunnable: Runnable = Runnable {
        if (bannerVp == null) return@Runnable
        if (bannerList.isNullOrEmpty()) return@Runnable
        bannerVp?.apply {
            if (currentItem + 1 < (bannerList?.size ?: 0)) {
                setCurrentItem(currentItem + 1, true)
            } else {
                setCurrentItem(0)
            }
        }
        mBinding.contentRv.removeCallbacks(cycleBannerRunnable)
        mBinding.contentRv.postDelayed(cycleBannerRunnable, 3000)
    }

    /**
     * ------------------------- 用户列表相关 ---------------------------
     */

    private val pushUserAdapter by lazy {
        // Built on first use; each user row is bound by PushUserBinder, and the rows come from
        // pushUserDataList.
        mBinding.userListRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<FollowUserPushBean>(R.layout.item_push_user)
        }.apply {
            onBind(PushUserBinder)
            models = pushUserDataList
        }
    }
}
