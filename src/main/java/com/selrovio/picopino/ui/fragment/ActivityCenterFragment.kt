/*
 * Shows a list of activities, each with its own nested list of tasks, plus a banner header and a
 * history footer. Activity pages come from ActivityCenterViewModel through the refresh layout:
 * autoRefresh calls getActivityList, and each non-null result either appends rows or ends paging.
 * Banners come separately from CommonViewModel and are added as one header that holds the whole
 * banner list. Task rows send taps to the home, upload or profile screens, and send users who are
 * not logged in to login first.
 */
package com.selrovio.picopino.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.RoundBackgroundColorSpan
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.loadCircleImage
import com.selrovio.commonlib.loadImage
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.TextTipsPop
import com.selrovio.commonlib.HomeTabSwitch
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.ActivityItem
import com.selrovio.picopino.bean.ActivityTaskItem
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.FooterModel
import com.selrovio.picopino.databinding.FragmentActivityCenterBinding
import com.selrovio.picopino.databinding.ItemActivityBinding
import com.selrovio.picopino.databinding.ItemActivityTaskBinding
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.vm.ActivityCenterViewModel
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ActivityCenterFragment : BaseFragment<FragmentActivityCenterBinding>(
    FragmentActivityCenterBinding::inflate
) {
    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity rather than tied to this view.
     */
    private val activityViewModel: ActivityCenterViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collectors below, because the banner collector casts the
        // RecyclerView's adapter to BindingAdapter, and only setup installs that adapter.
        initActivityView()
        mBinding.aboutIv.setOnClickListener {
            // The trailing lambda is the confirm action, which only dismisses the popup.
            val pop = TextTipsPop(
                requireContext(), getString(R.string.activity_about_tips),
                false, getString(R.string.tips_title)
            ) {
                it.dismiss()
            }
            pop.setConfirmBtnText(pop.context.getString(R.string.i_know))
            pop.showPopupWindow()

        }
        activityViewModel.activityListState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter {
                it != null
            }
            .onEach {
                // The trailing lambda returns false, so each delivered list is treated as the last
                // page; an empty list calls finish(true, false) instead, ending the load without
                // adding rows.
                if (!it.isNullOrEmpty()) {
                    mBinding.pagePrl.addData(it) { false }
                } else {
                    mBinding.pagePrl.finish(true, false)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        mBinding.backIv.setQuicklyListener {
            _mActivity.onBackPressedSupport()
        }
        // autoRefresh fires one refresh at once; its results come back through activityListState
        // above, not from this call.
        mBinding.pagePrl.onRefresh {
            activityViewModel.getActivityList()
        }.autoRefresh()

        commonViewModel.activityBannerList
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter {
                !it.isNullOrEmpty()
            }
            .onEach {
                // Only the first non-empty banner list becomes a header. Later emissions are
                // ignored rather than replacing it, which keeps repeated emissions from stacking
                // headers.
                if ((mBinding.activityCenterRy.adapter as BindingAdapter).isHeader(0).not()) {
                    (mBinding.activityCenterRy.adapter as BindingAdapter).addHeader(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        commonViewModel.getActivityBanner()

    }

    private fun initActivityView() {
        // Spacing is 10 between rows, with the boolean flag and includeVisible also applied to the
        // header and footer edges.
        mBinding.activityCenterRy.linear().divider {
            setDivider(10, true)
            includeVisible = true
        }.setup {
            addType<ActivityItem> { R.layout.item_activity }
            // The header model is the banner list itself, so bindHeaderView receives it whole.
            addType<List<BannerBean>>() { R.layout.item_activity_banner_header }
            addType<FooterModel> { R.layout.item_activity_history_footer }
            onBind {
                // Footer and header are checked first because their models are not ActivityItem,
                // and getModel<ActivityItem> would fail on them.
                if (isFooter(layoutPosition)) {
                    bindFooterView(itemView)
                } else if (isHeader(layoutPosition)) {
                    bindHeaderView(itemView, getModel())
                } else {
                    val binding = ItemActivityBinding.bind(itemView)
                    val item = getModel<ActivityItem>()
                    // Example: name "Spring" with reward "100" gives "Spring(100)", and the grey
                    // rounded span covers the last five characters, "(100)".
                    if (item.totalReward.isNotEmpty()) {
                        val str = SpannableStringBuilder(item.activityName)
                        val value = "(${item.totalReward})"
                        str.append(value)
                        val backgroundColorSpan = RoundBackgroundColorSpan(
                            30f,
                            0,
                            ContextCompat.getColor(context, R.color.color_999999)
                        )
                        str.setSpan(
                            backgroundColorSpan,
                            str.length - value.length,
                            str.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.activityNameTv.text = str
                    } else {
                        binding.activityNameTv.text = item.activityName
                    }
                    // The nested task list gets a new setup on every bind of its row, passing the
                    // row's topicTagId down to its buttons.
                    initTopActivityView(binding.topActivityRv, item.tasks,item.topicTagId)
                }
            }
            onFastClick(R.id.activity_center_tv) {
                val activityItem = getModel<ActivityItem>()
                // Items without a url ignore the tap.
                if (activityItem.url.isEmpty()) {
                    return@onFastClick
                }
                WebViewActivity.start(requireContext(), activityItem.url, true)
            }
        }.addFooter(FooterModel())
    }

    fun bindHeaderView(itemView: View, banners: List<BannerBean>) {
        // A new adapter is built for the ViewPager2 each time the header row is bound. Banners
        // with an empty jumpAddress show but do nothing on click.
        val banner = itemView.findViewById<ViewPager2>(R.id.banner_vp)
        banner.adapter = BindingAdapter().apply {
            addType<BannerBean> {
                R.layout.item_banner
            }
            onBind {
                val item = getModel<BannerBean>()
                val iv = findView<ImageView>(R.id.banner_iv)
                iv.loadRoundImage(item.imageUrl.getImageUrl(), 12)
            }
            onClick(R.id.banner_iv) {
                val item = getModel<BannerBean>()
                if (item.jumpAddress.isNotEmpty()) {
                    WebViewActivity.start(requireContext(), item.jumpAddress, false)
                }
            }
        }.apply {
            setModels(banners)
        }


    }

    fun bindFooterView(itemView: View) {

        // Tapping anywhere on the footer opens the history screen.
        itemView.setOnClickListener {
            start(ActivityHistoryFragment())
        }

    }

    /**
     * topicTagId is stored in each button's tag on bind and read back from the tag in the click
     * handler.
     */
    fun initTopActivityView(
        activityTaskView: RecyclerView,
        taskList: List<ActivityTaskItem>,
        topicTagId: Int? = null
    ) {
        activityTaskView.linear().setup {
            addType<ActivityTaskItem> { R.layout.item_activity_task }
            onBind {
                val binding = ItemActivityTaskBinding.bind(itemView)
                val model = getModel<ActivityTaskItem>()
                binding.goCompleteTv.tag = topicTagId
                if (model.rewardShow.isEmpty()) {
                    binding.tipsTv.visibility = View.GONE
                } else {
                    binding.tipsTv.visibility = View.VISIBLE
                    binding.tipsTv.text = model.rewardShow
                }

                // The button is hidden unless isJump is 1, but its text and state are still set
                // below.
                if (model.isJump == 1) {
                    binding.goCompleteTv.visibility = View.VISIBLE
                } else {
                    binding.goCompleteTv.visibility = View.GONE
                }
                if (model.isComplete == 1) {
                    binding.goCompleteTv.isSelected = false
                    binding.goCompleteTv.text = "已完成"
                } else {
                    binding.goCompleteTv.isSelected = true
                    binding.goCompleteTv.text = "去完成"
                }

                // This runs after the completion check, so an ended task shows the ended text and
                // unselected state even when isComplete is 0.
                if (model.isEnd == 1) {
                    binding.goCompleteTv.isSelected = false
                    binding.goCompleteTv.text = "已结束"
                }
                binding.valueTv.text = model.rewardContent
                binding.iconIv.loadCircleImage(model.image, R.mipmap.contentunavailable)
                binding.itemIconIv.loadImage(model.icon, R.mipmap.ic_cookie)

                // Example: with three tasks, the separator shows for positions 0 and 1 and is
                // hidden for position 2.
                binding.line.visibility =
                    if (modelPosition != modelCount - 1) View.VISIBLE else View.GONE

                if (model.label.isNullOrEmpty()) {
                    binding.titleTv.text = model.taskName
                } else {
                    // Example: task "Post" with one label "New" gives "Post New ", with the
                    // coloured span on "New" only. Each label's colour must be a string
                    // Color.parseColor accepts, or it throws IllegalArgumentException.
                    val str = SpannableStringBuilder(model.taskName)
                    str.append(" ")
                    val labels = model.label ?: listOf()
                    for (l in labels) {
                        val labelColor = Color.parseColor(l.colour)
                        str.append(l.name)
                        str.setSpan(
                            RoundBackgroundColorSpan(
                                30f,
                                labelColor,
                                labelColor
                            ),
                            str.length - l.name.length, str.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        str.append(" ")
                    }
                    binding.titleTv.text = str
                }
            }

            onFastClick(R.id.go_complete_tv) { //跳转
                val item = getModel<ActivityTaskItem>()
                // This reads the tag set during bind, so the value belongs to the row that was
                // tapped.
                val topicTagId = findView<View>(R.id.go_complete_tv).tag as? Int
                // Taps on completed tasks are ignored, whatever jumpTarget says.
                if (item.isComplete == 1) {
                    // 已完成
                    return@onFastClick
                }
                when (item.jumpTarget) {
                    "1" -> { //首页
                        HomeActivity.start(requireContext())
                        // Opens the home screen, then posts a HomeTabSwitch event with no delay
                        // through the application-scoped event bus.
                        ApplicationScopeViewModelProvider
                            .getApplicationScopeViewModel(EventBusCore::class.java)
                            .postEvent(HomeTabSwitch::class.java.name, HomeTabSwitch(), 0L)
                    }

                    "2" -> { //上传
                        val tagId = topicTagId
                        startSourceSelectActivity(tagId)
                    }

                    "3" -> { //我的主页
                        startMyUserPage()
                    }

                    else -> {

                    }
                }
            }

        }.setModels(taskList)
    }


    fun startMyUserPage() {
        // The user counts as logged in here only if the stored user exists and has a non-null
        // attr, unlike startSourceSelectActivity, which asks isLogin.
        val user = UserViewModel.instance.getUserByDB()
        if (user?.attr == null) {
            LoginActivity.startLogin()
            return
        }
        start(EditUserProfileFragment())
    }

    fun startSourceSelectActivity(topicTagId: Int?) {
        // Users who are not logged in go to login, and the tag id is not kept for after they log
        // in.
        if (UserViewModel.instance.isLogin()) {
            SourceSelectActivity.start(
                requireContext(),
                SourceSelectActivity.SourceType.ALL,
                topicTagId = topicTagId
            )
        } else {
            LoginActivity.startLogin()
        }

    }

}
