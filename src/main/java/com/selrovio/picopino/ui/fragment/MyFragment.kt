/*
 * Builds the "My" tab screen: a user header, a banner strip, a grid of fixed shortcut entries and
 * the tasks of the current top activity. Its header, banner and task list are filled only by
 * collecting shared view-model states. User, profile, logout, banner and top-activity states each
 * have one collector in onViewCreated. onViewCreated and onVisible only trigger fetches, and the
 * results come back through those same flows. Most navigation first checks the login state held by
 * the UserViewModel singleton and sends the user to LoginActivity when nobody is logged in.
 */
package com.selrovio.picopino.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.RoundBackgroundColorSpan
import com.selrovio.commonlib.HomeTabSwitch
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.getImageUrl
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.loadCircleImage
import com.selrovio.commonlib.loadImage
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.toLikeCountString
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.ActivityTaskItem
import com.selrovio.picopino.bean.BannerBean
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.databinding.FragmentMyBinding
import com.selrovio.picopino.databinding.ItemActivityTaskBinding
import com.selrovio.picopino.databinding.ItemShareListItemBinding
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.ui.activity.CommonFragmentActivity
import com.selrovio.picopino.ui.activity.FansAndFollowActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.SettingActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.vm.ActivityCenterViewModel
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyFragment : BaseFragment<FragmentMyBinding>(FragmentMyBinding::inflate) {

    /**
     * Activity-scoped, so the banner state is shared with other fragments of the same host
     * activity.
     */
    private val configViewModel by activityViewModels<CommonViewModel>()
    private val activityViewModel by activityViewModels<ActivityCenterViewModel>()
    /**
     * Updated from the latest top activity (0 when there is none) and passed to
     * SourceSelectActivity when a task jumps there.
     */
    private var topicTagId: Int = 0
    /**
     * Lazy on the fragment, so the same adapter instance is reused each time initBannerView runs
     * and then attached to the pager.
     */
    private val bannerAdapter by lazy {
        BindingAdapter()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initTopActivityView must run before the topActivityState collector below, because that
        // collector casts the list's existing adapter to BindingAdapter.
        initBannerView()
        initOtherView()
        initTopActivityView()

        // Each collector uses the fragment lifecycle for flowWithLifecycle, which by default
        // pauses collection below STARTED, and is launched in the view lifecycle scope so it ends
        // with the view.
        UserViewModel.getInstance().userState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                showUserView(it!!)
                UserViewModel.getInstance()
                    .getUserProfile()
                UserViewModel.getInstance()
                    .getUserSummary()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        UserViewModel.getInstance().userProfileState
            .flowWithLifecycle(lifecycle)
            // The state is shared with the user page, which tags another user's profile with its id.
            .filter { it != null && ((it.customerId ?: 0) == 0 || it.customerId == UserViewModel.getInstance().userByDB?.attr?.customerId) }
            .onEach {
                // The filter does not narrow the type, so this null check is what lets
                // showProfileView take a non-null profile; a customerId of null or 0 counts as the
                // own profile.
                if (it != null) {
                    showProfileView(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        configViewModel.bannerListState
            .flowWithLifecycle(lifecycle)
            .onEach {
                // A null or empty list hides the whole banner container rather than showing an
                // empty pager.
                if (it == null || it.isEmpty()) {
                    mBinding.bannerFl.visibility = View.GONE
                } else {
                    mBinding.bannerFl.visibility = View.VISIBLE
                    bannerAdapter.setModels(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Triggers the fetch whose result is delivered to the bannerListState collector set up
        // just above.
        configViewModel.getMiddleBanner()
        // Only a true value resets the header; false and null are ignored, so login changes reach
        // the header through userState instead.
        UserViewModel.getInstance().loginOutState
            .flowWithLifecycle(lifecycle)
            .filter { it == true }
            .onEach {
                showNotLoginView()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        activityViewModel.topActivityState
            .flowWithLifecycle(lifecycle)
            .onEach {
                // If the activity is null or has no tasks, the section is hidden, but topicTagId
                // is still updated.
                topicTagId = it?.topicTagId?:0
                if(it != null && it.tasks.isNotEmpty()){
                    mBinding.topActivityLl.visibility = View.VISIBLE
                    mBinding.activityNameTv.text = it.activityName
                    (mBinding.topActivityRv.adapter as BindingAdapter).models = it.tasks
                }else{
                    mBinding.topActivityLl.visibility = View.GONE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)


        mBinding.backgroundView.setQuicklyListener {
            startMyUserPage()
        }
        // Shared by the follow and fans rows; the tapped view's id picks which of the two fixed
        // labels opens the list.
        val userDataClick : (View)->Unit = {
            val attr = UserViewModel.getInstance().userByDB?.attr
            if(attr == null){
                LoginActivity.startLogin()
            }else{
                FansAndFollowActivity.start(requireContext(),attr.customerId.toString(),attr.nickname,
                    if(it.id == R.id.follow_count_ll) "关注" else "粉丝")
            }
        }
        mBinding.followCountLl.setQuicklyListener(userDataClick)
        mBinding.fansCountLl.setQuicklyListener(userDataClick)

        // Settings open only for a logged-in user.
        mBinding.settingIv.setQuicklyListener {
            if (!UserViewModel.getInstance().isLogin){
                LoginActivity.startLogin()
            }else{
                startActivity(Intent(context, SettingActivity::class.java))
            }
        }

        mBinding.activityCenterTv.setQuicklyListener {
            goActivityCenter()
        }


    }

    private fun goWebActivity(url : String){
        WebViewActivity.start(requireContext(),url)
    }

    /**
     * Hosts ActivityCenterFragment inside the generic container activity with an empty title
     * argument.
     */
    private fun goActivityCenter(){
        CommonFragmentActivity.start(requireContext(), ActivityCenterFragment::class.java.name, "",false)
    }

    private fun startMyUserPage(){
        val attr = UserViewModel.getInstance().userByDB?.attr
        if(attr == null){
            LoginActivity.startLogin()
        }else{
            UserPageActivity.start(requireContext(),attr.customerId.toString())
        }
    }

    /**
     * Requires a locally stored user; otherwise it opens login instead of the profile editor.
     */
    private fun startEditProfile(){
        val attr = UserViewModel.getInstance().userByDB?.attr
        if(attr == null){
            LoginActivity.startLogin()
        }else{
            CommonFragmentActivity.start(requireContext(), EditUserProfileFragment::class.java.name, null,false)
        }
    }

    /**
     * The declaration order is the grid's display order, because initOtherView uses
     * values().toList() as the models, and each constant has its own branch in the grid click
     * handler.
     */
    enum class OtherItem(val icon : Int,val text : String){
        WALLET(R.mipmap.ic_wallet,"小饼干钱包"),EAT(R.mipmap.ic_science_eat,"什么不能吃"),
        BEHAVIOR(R.mipmap.ic_science_behavior,"什么不能做"),CENTER(R.mipmap.ic_activity_center,"活动中心"),
        INVITATION(R.mipmap.ic_invitation,"邀请有礼");
    }

    private fun initTopActivityView(){
        mBinding.activityCenterTv.text = getString(com.selrovio.reslib.R.string.activity_center)

        mBinding.topActivityRv.linear().setup {
            addType<ActivityTaskItem> { R.layout.item_activity_task }
            onBind {
                val binding = ItemActivityTaskBinding.bind(itemView)
                val itemData = getModel<ActivityTaskItem>()

                // An empty reward text hides the tips view instead of leaving a blank line.
                if(itemData.rewardShow.isEmpty()){
                    binding.tipsTv.visibility = View.GONE
                }else{
                    binding.tipsTv.visibility = View.VISIBLE
                    binding.tipsTv.text = itemData.rewardShow
                }

                // The action button is shown only when isJump is 1.
                binding.goCompleteTv.visibility =
                    if(itemData.isJump == 1) View.VISIBLE
                    else View.GONE

                if(itemData.isComplete == 1){
                    binding.goCompleteTv.isSelected = false
                    binding.goCompleteTv.text = "已完成"
                }else{
                    binding.goCompleteTv.isSelected = true
                    binding.goCompleteTv.text = "去完成"
                }

                // This check runs after the completion check, so an ended task always shows the
                // ended text and unselected state, even when it was also completed.
                if(itemData.isEnd == 1){
                    binding.goCompleteTv.isSelected = false
                    binding.goCompleteTv.text = "已结束"
                }

                binding.valueTv.text = itemData.rewardContent
                binding.iconIv.loadCircleImage(itemData.image, com.selrovio.reslib.R.mipmap.ic_default_avatar)
                binding.itemIconIv.loadImage(itemData.icon, R.mipmap.ic_cookie)
                // Hides the separator under the last row: with 3 tasks, positions 0 and 1 show it
                // and position 2 does not.
                binding.line.visibility = if(modelPosition != modelCount - 1) View.VISIBLE else View.GONE
                if(itemData.label.isNullOrEmpty()){
                    binding.titleTv.text = itemData.taskName
                }else{
                    // Each label is appended after a space and coloured on its name only. For a
                    // task name of 4 chars and a label "New", the text becomes 8 chars long and
                    // the span covers indices 5 to 8, leaving the space unstyled.
                    val builder = SpannableStringBuilder(itemData.taskName)
                    itemData.label.forEach {
                        val color = Color.parseColor(it.colour)
                        builder.append(" ").append(it.name)
                        builder.setSpan(RoundBackgroundColorSpan(30f,color,color),builder.length - it.name.length,builder.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    binding.titleTv.text = builder
                }
            }

            onFastClick(R.id.go_complete_tv){
                val itemData = getModel<ActivityTaskItem>()
                // Completed tasks ignore the tap; other tasks dispatch on jumpTarget, and values
                // other than "1", "2" and "3" do nothing.
                if(itemData.isComplete == 1){
                    return@onFastClick
                }
                when(itemData.jumpTarget){
                    "1"->{//去首页
                        HomeActivity.start(requireContext())
                        // After HomeActivity is started, a HomeTabSwitch event is posted on the
                        // application-scoped event bus, keyed by its class name, with a delay of
                        // 0.
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                            .postEvent(HomeTabSwitch::class.java.name, HomeTabSwitch(), 0L)
                    }
                    "2"->{
                        startSourceSelectActivity()
                    }
                    "3"->{//进入个人信息
                        startEditProfile()
                    }
                }
            }


        }
    }

    /**
     * Uses topicTagId from the most recent top activity, so the selection screen is tied to that
     * activity's topic, or 0 when none was loaded.
     */
    private fun startSourceSelectActivity(){
        if(!UserViewModel.getInstance().isLogin){
            LoginActivity.startLogin()
        }else{
            SourceSelectActivity.start(requireContext(),SourceSelectActivity.SourceType.ALL,
                topicTagId = topicTagId)
        }
    }

    private fun initOtherView(){
        // Three columns, so the five shortcut entries lay out as a row of 3 followed by a row of
        // 2.
        mBinding.otherRv.grid(3)
            .divider {
                setDivider(27,true)
                setOrientation(DividerOrientation.GRID)
            }
            .setup {
                addType<OtherItem> { R.layout.item_other_item }
                onBind {
                    val binding = ItemShareListItemBinding.bind(itemView)
                    val itemData = getModel<OtherItem>()
                    binding.iconIv.setImageResource(itemData.icon)
                    binding.textTv.text = itemData.text
                }

                onFastClick(R.id.content_ll) {
                    when(getModel<OtherItem>()){
                        OtherItem.WALLET -> {
                            // The wallet and activity-centre shortcuts need a login; the two
                            // science pages and the invitation page open without one.
                            if(UserViewModel.getInstance().isLogin){
                                goWebActivity(ApiService.WEB_BASE_URL + "/account/home")
                            }else{
                                LoginActivity.startLogin()
                            }
                        }
                        OtherItem.EAT -> {
                            goWebActivity(ApiService.WEB_BASE_URL + "/science/food")
                        }
                        OtherItem.BEHAVIOR -> {//什么不能做
                            goWebActivity(ApiService.WEB_BASE_URL + "/science/life")
                        }
                        OtherItem.CENTER -> {
                            if(UserViewModel.getInstance().isLogin){
                                goActivityCenter()
                            }else{
                                LoginActivity.startLogin()
                            }
                        }
                        OtherItem.INVITATION -> {//邀请有礼
                            CommonFragmentActivity.start(requireContext(), InvitationFragment::class.java.name,getString(R.string.invitation_list),false)
                        }
                    }
                }
            }
            .models = OtherItem.values().toList()
    }

    /**
     * Refreshes the header only from locally stored data; when logged in, it expects userByDB to
     * be present.
     */
    private fun updateLoginData() {
        if (UserViewModel.getInstance().isLogin) {
            val userBean = UserViewModel.getInstance().userByDB!!
            showUserView(userBean)
        } else {
            showNotLoginView()
        }
    }

    /**
     * On every onVisible call, the header is redrawn from local data and the top activity is
     * refetched; the profile and summary are fetched only when logged in, and their results arrive
     * through the collectors.
     */
    override fun onVisible() {
        super.onVisible()
        updateLoginData()
        activityViewModel.getTopActivity()
        if (UserViewModel.getInstance().isLogin) {
            UserViewModel.getInstance().getUserProfile()
            UserViewModel.getInstance().getUserSummary()
        }

    }


    /**
     * The pager uses bannerAdapter, so banner data pushed later through bannerAdapter.setModels
     * appears without replacing the adapter.
     */
    private fun initBannerView() {
        val decoration = DefaultDecoration(requireContext())
        decoration.setDivider(16, true)
        decoration.setOrientation(DividerOrientation.HORIZONTAL)
        decoration.setIncludeVisible(true)
        mBinding.bannerVp.addItemDecoration(decoration)
        bannerAdapter.addType<BannerBean> { R.layout.item_banner }
        bannerAdapter.onBind {
            val itemData = getModel<BannerBean>()
            findView<ImageView>(R.id.banner_iv).loadRoundImage(
                itemData.imageUrl.getImageUrl(),
                12
            )
        }
        // Banners with an empty jumpAddress are not clickable targets for navigation; the others
        // open in WebViewActivity with the extra flag set to true.
        bannerAdapter.onClick(R.id.banner_iv) {
            val itemData = getModel<BannerBean>()
            if (itemData.jumpAddress.isNotEmpty()) {
                WebViewActivity.start(requireContext(), itemData.jumpAddress, true)
            }
        }
        mBinding.bannerVp.adapter = bannerAdapter
    }

    /**
     * The dynamic count is shown as a plain number, while the follow, fans and likes counts go
     * through toLikeCountString with "0" as the fallback.
     */
    private fun showProfileView(profile: UserProfileBean) {
        mBinding.dynamicCountTv.text = profile.dynamicNum.toString()
        mBinding.followCountTv.text = profile.attentionNum.toLikeCountString("0")
        mBinding.fansCountTv.text = profile.fansNum.toLikeCountString("0")
        mBinding.likesCountTv.text = profile.likeNum.toLikeCountString("0")
    }

    private fun showUserView(user: UserBean) {
        val attr = user.attr
        mBinding.userNameTv.text = attr.nickname
        mBinding.userIdTv.text = getString(R.string.pico_account) + ": " + attr.customerId
        mBinding.userAvatarIv.loadAvatar(attr.faceUrl)
        // Paired with INVISIBLE in showNotLoginView, so this view keeps its layout space in both
        // states.
        mBinding.userProfileTv.visibility = View.VISIBLE
    }

    /**
     * Resets every field that showUserView and showProfileView set, so no previous user's counts
     * or id stay on screen after logout.
     */
    private fun showNotLoginView() {
        mBinding.userNameTv.text = getText(com.selrovio.reslib.R.string.un_login)
        mBinding.userAvatarIv.loadAvatar("")
        mBinding.dynamicCountTv.text = getText(com.selrovio.reslib.R.string.data_unknown)
        mBinding.followCountTv.text = getText(com.selrovio.reslib.R.string.data_unknown)
        mBinding.fansCountTv.text = getText(com.selrovio.reslib.R.string.data_unknown)
        mBinding.likesCountTv.text = getText(com.selrovio.reslib.R.string.data_unknown)
        mBinding.userIdTv.text = null
        mBinding.userProfileTv.visibility = View.INVISIBLE
    }

}
