/*
 * Shows the home screen: two tab pages (recommendation and nearby) in a ViewPager2, a horizontal
 * single-select topic strip, and a topic popup. A topic can be picked from the strip, from the
 * popup, or through an app-wide TopicEvent. Each of these paths ends in selectedTopicChange, which
 * passes the topic name to the view model for whichever page is current. An empty name clears the
 * filter. The view model's hot-topic flow fills both the strip and the popup, and its red-point
 * flow shows or hides the message badge.
 */
package com.selrovio.picopino.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.TopicEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.databinding.FragmentHomeBinding
import com.selrovio.picopino.databinding.ItemTopicBinding
import com.selrovio.picopino.scrollItemToTop
import com.selrovio.picopino.ui.activity.HomeSearchActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.MessageCenterActivity
import com.selrovio.picopino.ui.view.TopicPop
import com.selrovio.picopino.vm.HomeViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import razerdp.basepopup.BasePopupWindow

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Lazy, so the ViewPager adapter and fragmentMap always hand out this same instance.
     */
    private val recommendFragment by lazy {
        RecommendFragment()
    }
    private val nearbyFragment by lazy {
        NearbyFragment()
    }

    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Insertion order matters: index 0 is the recommendation page and index 1 is the nearby page.
     * The tab titles, createFragment and the position switch in selectedTopicChange all rely on
     * that order.
     */
    internal val fragmentMap: LinkedHashMap<String, Fragment> by lazy {
        linkedMapOf(
            getString(com.selrovio.reslib.R.string.recommendation) to recommendFragment,
            getString(R.string.nearby) to nearbyFragment,
        )
    }

    /**
     * Popup callback. The item's isSelected state decides the outcome: a selected item filters by
     * its name and scrolls the strip to it, and a deselected one clears the filter. checkedSwitch
     * then mirrors the same position in the strip so both views agree.
     */
    private val topicPop: TopicPop by lazy {
        TopicPop(requireContext()) { changeTopicItem, position ->
            if (changeTopicItem.isSelected) {
                selectedTopicChange(changeTopicItem.name)
                mBinding.topicRv.scrollItemToTop(position)
            } else {
                selectedTopicChange("")
            }
            topicAdapter.checkedSwitch(position)
        }
    }

    private val fragmentAdapter by lazy {
        object : FragmentStateAdapter(this@HomeFragment) {
            override fun getItemCount(): Int {
                return fragmentMap.size;
            }

            override fun createFragment(position: Int): Fragment {
                // Position n returns the n-th map value, so the page order follows fragmentMap.
                return fragmentMap.values.elementAt(position);
            }
        }
    }

    /**
     * The lazy initializer reads mBinding, so it must first be touched after the view exists, as
     * onViewCreated does.
     */
    internal val topicAdapter: BindingAdapter by lazy {
        mBinding.topicRv.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(8, true)
            orientation = DividerOrientation.HORIZONTAL
            includeVisible = true
        }.setup {
            addType<TopicItem>(R.layout.item_topic)
            onBind {
                ItemTopicBinding.bind(itemView).apply {
                    val item = getModel<TopicItem>()
                    textTv.text = item.name
                    textTv.isSelected = item.isSelected
                }
            }

            // The check state is read before it is toggled. Tapping an unselected "Music" chip
            // filters by "Music". Tapping it again passes "" and clears the filter, and
            // checkedSwitch then unchecks it.
            onClick(R.id.text_tv) {
                val item = getModel<TopicItem>(layoutPosition)
                if (item.isSelected.not()) {
                    selectedTopicChange(item.name)
                } else {
                    selectedTopicChange("")
                }
                checkedSwitch(layoutPosition)
            }

            // Writes the check state back into the model and redraws the row so textTv.isSelected
            // follows it.
            onChecked { position, isChecked, _ ->
                getModel<TopicItem>(position).isSelected = isChecked
                notifyItemChanged(position)
            }
        }.apply {
            // Single mode: checking one topic unchecks any other, so at most one chip stays
            // selected.
            singleMode = true
        }
    }


    /**
     * 切换话题
     */
    internal fun selectedTopicChange(topicName: String) {
        // Only pages 0 and 1 are handled; any other current item ignores the topic.
        when (mBinding.contentVp.currentItem) {
            0 -> {
                homeViewModel.selectedRecommendTopic(topicName)
            }

            1 -> {
                homeViewModel.selectedNearbyTopic(topicName)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 推荐、附近两页，标签与页面联动
        mBinding.contentVp.adapter = fragmentAdapter
        // Tab titles come from the map keys in the same order as the pages.
        TabLayoutMediator(mBinding.tabLayoutTl, mBinding.contentVp) { tab, position ->
            tab.text = fragmentMap.keys.elementAt(position)
        }.attach()

        // 搜索
        mBinding.searchIv.setQuicklyListener {
            if (UserViewModel.instance.isLogin()) {
                startActivity(Intent(context, HomeSearchActivity::class.java))
            } else {
                LoginActivity.startLogin()
            }
        }

        // 消息
        mBinding.messageIv.setQuicklyListener {
            if (UserViewModel.instance.isLogin()) {
                MessageCenterActivity.start(requireContext())
            } else {
                LoginActivity.startLogin()
            }
        }

        // 监听消息中心红点
        homeViewModel.mIsShowRedPoint.flowWithLifecycle(lifecycle).onEach { isShowRed ->
            mBinding.messageRedPointTv.visibility = if (isShowRed) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        // 话题列表
        homeViewModel.mHotTopicList.flowWithLifecycle(lifecycle).filter { it != null }.onEach {
            // Replaces the whole strip list and hands the same list to the popup. The null filter
            // above makes the inner check always true.
            topicAdapter.models = it
            if (null != it) {
                topicPop.bindTopicData(it)
            }
        }.launchIn(lifecycleScope)

        // 用户登出时更新红点
        UserViewModel.instance.loginOutState.flowWithLifecycle(lifecycle).filter { it == true }.onEach {
            // A logout hides the badge no matter what the red-point flow last emitted.
            mBinding.messageRedPointTv.visibility = View.GONE
        }.launchIn(lifecycleScope)

        // 获取话题
        lifecycleScope.launchWhenStarted {
            // Suspends until the fragment is started before loading the topics.
            homeViewModel.getTopicList()
        }

        // 话题弹窗显示
        mBinding.topicOpenIv.setQuicklyListener {
            // While the popup is open, the hot-topic label is visible and the icon shows the close
            // image. Dismissing the popup hides the label and restores the open icon.
            topicPop.showPopupWindow(it)
            topicPop.setOnPopupWindowShowListener {
                mBinding.hotTopicTv.visibility = View.VISIBLE
                mBinding.topicOpenIv.setImageResource(com.selrovio.reslib.R.mipmap.ic_close5)
            }
            topicPop.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    mBinding.hotTopicTv.visibility = View.GONE
                    mBinding.topicOpenIv.setImageResource(com.selrovio.reslib.R.mipmap.ic_open)
                }
            })
        }
        //话题选择
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this, TopicEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { it: TopicEvent ->
            topicAdapter.checkedAll(false)
            // All chips are cleared first. Then every chip whose name equals the event text is
            // checked and scrolled into view. If nothing matches, the strip stays cleared.
            for(index in 0 until topicAdapter.modelCount){
                val item = topicAdapter.getModel<TopicItem>(index)
                if(item.name== it.topicText){
                    topicAdapter.checkedSwitch(index)
                    mBinding.topicRv.scrollItemToTop(index)
                }
            }
            // The filter is applied to the current page even when no chip matched the event text.
            selectedTopicChange(it.topicText)
        }

    }

    override fun onVisible() {
        super.onVisible()
        // Runs on each onVisible call, but only for a logged-in user. The check waits until the
        // fragment is resumed.
        if (UserViewModel.instance.isLogin()) {
            // 每次Fragment展示时更新消息中心红点
            lifecycleScope.launchWhenResumed {
                homeViewModel.checkRedPoint()
            }
        }
    }

}
