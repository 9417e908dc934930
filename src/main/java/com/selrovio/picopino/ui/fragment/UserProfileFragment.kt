/*
 * Shows a user's profile, either the signed-in user's own or another user's, depending on what
 * bindUserData set before the view was created. onViewCreated sets up the controls for that mode,
 * a ViewPager2 of list fragments whose tabs are keyed by title in fragmentMap, and collectors on
 * shared view models. The profile flow fills the header, tag list and pet row. The pet add, update
 * and delete flows then change petsAdapter in place. Pull-to-refresh hands off to the current
 * tab's fragment and ends when homeViewModel emits refreshSuccessState, and follow events from the
 * app-wide event bus keep both follow buttons in step.
 */
package com.selrovio.picopino.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.loadAvatar
import com.selrovio.commonlib.loadImage
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.toLikeCountString
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.databinding.FragmentUserProfileBinding
import com.selrovio.picopino.overScroller
import com.selrovio.picopino.ui.activity.FansAndFollowActivity
import com.selrovio.picopino.ui.activity.PreviewImageActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.view.ShareDynamicPop
import com.selrovio.picopino.vm.HomeViewModel
import com.selrovio.picopino.vm.PetViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import com.selrovio.reslib.R as ResR

/**
 * Reads isMe and customerId throughout onViewCreated, so both must be set through bindUserData
 * before the view is created.
 */
class UserProfileFragment : BaseFragment<FragmentUserProfileBinding>(FragmentUserProfileBinding::inflate) {
    /**
     * Obtained with activityViewModels, so refresh results and pet changes made by other fragments
     * in the same activity reach this screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val petViewModel: PetViewModel by activityViewModels()
    /**
     * Child screens are created lazily and reused, so every start call for a given screen opens
     * the same instance; callers replace its arguments before starting it.
     */
    private val dynamicFragment: UserDynamicListFragment by lazy {
        UserDynamicListFragment()
    }
    private val likeFragment: UserLikeListFragment by lazy {
        UserLikeListFragment()
    }
    private val collectionFragment: UserCollectionListFragment by lazy {
        UserCollectionListFragment()
    }
    private val editUserProfileFragment: EditUserProfileFragment by lazy {
        EditUserProfileFragment()
    }
    private val editPetProfileFragment: EditPetProfileFragment by lazy {
        EditPetProfileFragment()
    }
    private val examineFragment: ExamineFragment by lazy {
        ExamineFragment()
    }
    private val petListFragment: PetListFragment by lazy {
        PetListFragment()
    }
    private var isMe = false
    /**
     * Kept as text but converted with toInt for the profile bean and for follow requests, so it
     * has to hold a number there.
     */
    internal var customerId: String? = null

    private var profile: UserProfileBean? = null

    /**
     * Built on the first share tap with whatever profile is current then; the share listener only
     * reaches it once profile is non-null.
     */
    private val shareDynamicPop: ShareDynamicPop by lazy {
        ShareDynamicPop(
            requireContext(),
            userProfileBean = profile
        )
    }

    /**
     * Maps localized tab titles to list fragments, and refresh looks fragments up by the current
     * tab's text, so keys must equal tab titles; initIsMeView adds the collect entry and
     * initOtherUserView removes it.
     */
    internal val fragmentMap: MutableMap<String, BaseDynamicListFragment> by lazy {
        mutableMapOf(
            getString(R.string.works) to dynamicFragment,
            getString(R.string.approve) to likeFragment
        )
    }
    private val fragmentAdapter by lazy {
        UserProfileFragmentAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode setup runs first because it changes fragmentMap and the follow/edit listeners
        // that the rest of setup relies on.
        if (isMe) {
            initIsMeView()
        } else {
            initOtherUserView()
        }
        mBinding.contentVp.run {
            adapter = fragmentAdapter
            // Keeps two pages on each side of the current one alive, so with up to three tabs none
            // is destroyed while swiping.
            offscreenPageLimit = 2
        }
        // Tabs drive the pager here, and the page callback below drives the tab indicator, keeping
        // both in sync in either direction.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.contentVp.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                mBinding.contentVp.currentItem = tab!!.position
            }
        })
        mBinding.contentVp.overScroller(1)
        mBinding.contentVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Passing the fractional offset makes the indicator follow the finger mid-swipe
                // instead of jumping when the page settles.
                mBinding.tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })
        // Collected on the view lifecycle, so each profile emission rebinds the header, pets and
        // tags until the view is destroyed.
        UserViewModel.instance.userProfileState
            // 如果页面处于后台 就停止收集
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it != null }
            .onEach { userBean ->
                userBean?.customerId = customerId?.toInt()
                profile = userBean
                mBinding.userAvatarIv.loadAvatar(userBean!!.face)
                mBinding.smallAvatarIv.loadAvatar(userBean.face)
                mBinding.userNameTv.text = userBean.nickname
                mBinding.userIdTv.text = "ID: $customerId"
                mBinding.followCountTv.text = "${getString(ResR.string.follow)} ${userBean.attentionNum.toLikeCountString("0")}"
                mBinding.likesCountCountTv.text = "${getString(ResR.string.likes)} ${userBean.likeNum.toLikeCountString("0")}"
                mBinding.fansCountTv.text = "${getString(ResR.string.fans)} ${userBean.fansNum}"
                mBinding.userDescTv.text = userBean.briefIntro
                mBinding.headView.loadImage(userBean.backgroundImage)
                // A value such as "0x1A2B3C" loses its prefix (case-insensitively) and becomes
                // "#FF1A2B3C", an opaque ARGB colour; Color.parseColor throws on text it cannot
                // read.
                if (userBean.backgroundRgb.isNotEmpty()) {
                    val bgColor = "#FF" + userBean.backgroundRgb.replace("0x", "", true)
                    mBinding.toolBarBackgroundIv.setBackgroundColor(Color.parseColor(bgColor))
                }
                // Set again on each emission, so the preview always opens the latest avatar URL.
                mBinding.userAvatarIv.setQuicklyListener {
                    PreviewImageActivity.start(userBean.face, requireActivity(), mBinding.userAvatarIv)
                }
                if (isMe) {
                    showMyDataView(userBean)
                } else {
                    showOtherDataView(userBean)
                }

                // Tags are rebuilt only when at least one source is present; otherwise tagAdapter
                // keeps its previous models.
                if (userBean.sex != 0 || userBean.cityName.isNotEmpty() || userBean.preference.isNotEmpty()) {
                    updateTagList(userBean.preference, userBean.sex, userBean.cityName)
                }
                // 头部背景高度延伸到宠物列表所在位置
                mBinding.petsFl.post {
                    // Posting waits for layout so getLocationInWindow gives a real position; with
                    // the pets row at window y 620, the header becomes 650 px tall.
                    val layoutParams = mBinding.headView.layoutParams as ViewGroup.MarginLayoutParams
                    mBinding.petsFl.getLocationInWindow(location)
                    layoutParams.height = location[1] + 30
                    mBinding.headView.layoutParams = layoutParams
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only pull-to-refresh is used here, and loading more pages is left to the list fragments.
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        mBinding.smartRefreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // While the refresh header is pulled down by offset pixels (say 120), scrolling
                // the coordinator to -120 moves the content with it, and the header background is
                // resized to the pets row's new position.
                mBinding.coordinator.scrollY = offset * -1
                val layoutParams = mBinding.headView.layoutParams as ViewGroup.MarginLayoutParams
                mBinding.petsFl.getLocationInWindow(location)
                layoutParams.height = location[1] + 30
                mBinding.headView.layoutParams = layoutParams
            }
        })
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val allTotal = appBarLayout?.totalScrollRange ?: 1
            // With a range of 400 and an offset of -100 this gives -0.25, so the toolbar
            // background, small avatar and follow button fade in to 0.25 opacity as the bar
            // collapses.
            val percentage = verticalOffset.toFloat() / allTotal
            mBinding.toolBarBackgroundIv.alpha = abs(percentage)
            // Scrolling the header by the opposite of the offset keeps the background image moving
            // along with the collapsing bar.
            mBinding.headView.scrollY = verticalOffset * -1
            mBinding.smallAvatarIv.alpha = abs(percentage)
            mBinding.followTv.alpha = abs(percentage)
        })
        mBinding.headView.setColorFilter(Color.parseColor("#80191919"))
        mBinding.toolBarBackgroundIv.setColorFilter(Color.parseColor("#80191919"))
        // The current page's tab title selects the fragment to refresh; if no entry matches,
        // nothing reloads, and the spinner only stops once refreshSuccessState emits.
        mBinding.smartRefreshLayout.onRefresh {
            fragmentMap[
                mBinding.tabLayout.getTabAt(
                    mBinding.contentVp.currentItem
                )?.text
            ]?.onRefresh()
        }
        // Collected on the fragment's own lifecycle, unlike the profile flow, which uses the view
        // lifecycle.
        homeViewModel.refreshSuccessState
            // 如果页面处于后台 就停止收集
            .flowWithLifecycle(lifecycle)
            .onEach {
                // Finishes the refresh animation, passing whether the refresh succeeded.
                mBinding.smartRefreshLayout.finish(it)
            }.launchIn(lifecycleScope)
        // Swaps every non-header, non-footer item whose id matches the updated pet and redraws
        // only that position.
        petViewModel.updatePetSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { bean ->
                val dataList = petsAdapter.models
                dataList?.let {
                    if (it.isEmpty()) return@onEach
                    for (i in 0 until petsAdapter.modelCount) {
                        if (petsAdapter.isFooter(i) || petsAdapter.isHeader(i)) {
                            continue
                        }
                        val item = petsAdapter.getModel<PetBean>(i)
                        if (bean != null && item.id == bean.id) {
                            petsAdapter.mutable[i] = bean
                            petsAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }.launchIn(lifecycleScope)
        // Removes the first pet whose id matches and stops there, because indices after it shift
        // once an item is removed.
        petViewModel.deletePetSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { petId ->
                val dataList = petsAdapter.models
                dataList?.let {
                    if (it.isEmpty()) return@onEach
                    for (i in 0 until petsAdapter.modelCount) {
                        if (petsAdapter.isFooter(i) || petsAdapter.isHeader(i)) {
                            continue
                        }
                        val item = petsAdapter.getModel<PetBean>(i)
                        if (petId != null && item.id == petId) {
                            petsAdapter.mutable.removeAt(i)
                            petsAdapter.notifyItemRemoved(i)
                            break
                        }
                    }
                }
            }.launchIn(lifecycleScope)
        // Appends the new pet; once modelCount reaches 5 the add footer is dropped, matching the
        // five-pet limit checked in showMyDataView.
        petViewModel.addPetSuccessState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { bean ->
                petsAdapter.addModels(listOf(bean), true)
                if (petsAdapter.modelCount >= 5) {
                    petsAdapter.clearFooter(true)
                }
                mBinding.petCheckAll.visibility = View.VISIBLE
            }.launchIn(lifecycleScope)
        // Requested only after the collectors above are attached, so the result is bound as soon
        // as it arrives.
        UserViewModel.instance.getUserProfile(customerId)
        mBinding.backIv.setQuicklyListener {
            requireActivity().onBackPressed()
        }
        // Passes the profile's id as "userId" to the shared pet list screen before opening it.
        mBinding.petCheckAll.setQuicklyListener {
            val bundle = Bundle()
            bundle.putString("userId", customerId)
            petListFragment.arguments = bundle
            start(petListFragment)
        }
        // Delivers follow events on the main thread only while this fragment is at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<UserFollowEvent>(
                this,
                UserFollowEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Only follow changes for the shown user count, and never on the user's own
                // profile; both follow buttons are then re-enabled and relabelled to match
                // isFollow.
                if (customerId == it.followUserId.toString() && !isMe) {
                    mBinding.editProfileTv.isEnabled = true
                    mBinding.editProfileTv.isSelected = it.isFollow
                    mBinding.editProfileTv.text =
                        if (mBinding.editProfileTv.isSelected) getString(R.string.followed) else getString(
                            ResR.string.add_follow)

                    mBinding.followTv.isEnabled = true
                    mBinding.followTv.isSelected = it.isFollow
                    mBinding.followTv.text =
                        if (mBinding.followTv.isSelected) getString(R.string.followed) else getString(
                            ResR.string.add_follow)
                }
            }
        // Opening the follow or fans lists needs a login; otherwise the login screen is started.
        mBinding.followCountTv.setQuicklyListener {
            if (UserViewModel.instance.isLogin()) {
                FansAndFollowActivity.start(requireContext(),
                    customerId.toString(),
                    mBinding.userNameTv.text.toString(),
                    "关注")
            } else {
                LoginActivity.startLogin()
            }
        }
        mBinding.fansCountTv.setQuicklyListener {
            if (UserViewModel.instance.isLogin()) {
                FansAndFollowActivity.start(requireContext(),
                    customerId.toString(),
                    mBinding.userNameTv.text.toString(),
                    "粉丝")
            } else {
                LoginActivity.startLogin()
            }
        }
        mBinding.shareIv.setQuicklyListener {
            if (profile != null) {
                shareDynamicPop.showPopupWindow()
            }
        }
        // An "isExamine" argument opens the review screen straight away through the status
        // button's click listener, which is only set in own-profile mode.
        arguments?.let {
            if (it.getBoolean("isExamine")) {
                mBinding.dynamicStatusTv.performClick()
            }
        }
        // On success the profile is requested again, so the block button and follow controls are
        // rebound from fresh server state.
        mBinding.blackTv.setQuicklyListener {
            if (customerId.isNullOrEmpty()) return@setQuicklyListener
            launchAndCollect({
                UserViewModel.instance.blackUser(customerId.toString(), true)
            }) {
                setOnSuccess {
                    UserViewModel.instance.getUserProfile(customerId)
                }
            }
        }
    }

    /**
     * Must be called before the view is created, because both fields are read in onViewCreated.
     */
    fun bindUserData(userId: String, booleanExtra: Boolean) {
        this.customerId = userId
        this.isMe = booleanExtra
    }

    /**
     * Reused buffer for getLocationInWindow, where index 1 holds the window y coordinate.
     */
    private val location = IntArray(2)

    /**
     * Binds another user's pets, follow state and block state; isAttentionHe, isBlock and
     * isBeBlock are read as 1 for yes.
     */
    private fun showOtherDataView(userBean: UserProfileBean) {
        if (userBean.petList.isEmpty()) {
            mBinding.petsFl.visibility = View.GONE
        } else {
            petsAdapter.models = userBean.petList
            mBinding.petCheckAll.visibility = View.VISIBLE
        }
        val isAttentionHim = userBean.isAttentionHe == 1
        mBinding.editProfileTv.isSelected = isAttentionHim
        mBinding.editProfileTv.text =
            if (mBinding.editProfileTv.isSelected) getString(R.string.followed) else getString(
                ResR.string.add_follow)
        mBinding.followTv.isSelected = isAttentionHim
        mBinding.followTv.text =
            if (mBinding.followTv.isSelected) getString(R.string.followed) else getString(
                ResR.string.add_follow)
        // 是否拉黑了Ta 1/0
        if (userBean.isBlock == 1) {
            mBinding.blackTv.visibility = View.VISIBLE
        } else {
            mBinding.blackTv.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while the profile is
        // blocked.
        mBinding.editProfileTv.visibility = if (userBean.isBlock == 1) View.INVISIBLE else View.VISIBLE
        // When this user has blocked the viewer, the tabs, pets and pager are hidden and a message
        // naming them is shown instead; any value other than 0 or 1 changes nothing.
        when (userBean.isBeBlock) {
            0 -> {}//未被拉黑

            1 -> {
                // 是否被拉黑。1/0
                mBinding.dynamicTabLl.visibility = View.GONE
                mBinding.petsFl.visibility = View.GONE
                mBinding.emptyMessageTv.visibility = View.VISIBLE
                mBinding.contentVp.visibility = View.GONE
                mBinding.emptyMessageTv.text =
                    getString(R.string.somebody_has_blocked_you_unable_to_browse,
                        userBean.nickname)
            }
        }

    }

    private fun showMyDataView(userBean: UserProfileBean) {
        // The footer is cleared first so repeated profile emissions never stack footers; with 3
        // pets one add footer is shown, with 5 or more none is.
        petsAdapter.clearFooter(false)
        if (userBean.petList.size < 5) {
            petsAdapter.addFooter("footer")
        }
        if (userBean.petList.isNotEmpty()) {
            petsAdapter.models = userBean.petList
            mBinding.petCheckAll.visibility = View.VISIBLE
        }

        // Opens the shared pet editor with the chosen pet; the add card opens AddPetProfileFragment.
        petsAdapter.onClick(R.id.content_cv) {
            val item = getModel<PetBean>()
            editPetProfileFragment.arguments = Bundle().apply {
                putParcelable("PetBean", item)
            }
            start(editPetProfileFragment)
        }
    }

    /**
     * Builds the tag list from sex, city and the bracketed preference text.
     */
    private fun updateTagList(preferenceStr: String, sex: Int, cityName: String) {
        val sexStr = when (sex) {
            1 -> {
                "sexMale"
            }

            2 -> {
                "sexFemale"
            }

            else -> {
                ""
            }
        }
        // Despite its name, cityStr holds preferenceStr with its brackets removed.
        val cityStr = preferenceStr.replace("[", "").replace("]", "")
        val str = buildString {
            if (sexStr.isNotEmpty()) {
                append(sexStr)
                append(",")
            }
            if (cityName.isNotEmpty()) {
                append(cityName)
                append(",")
            }
            if (cityStr.isNotEmpty()) {
                append(cityStr)
            }
        }
        if (str.isNotEmpty()) {
            // For sex 2, city "Paris" and preferences "[cats,dogs]", the string is
            // "sexFemale,Paris,cats,dogs", giving four tags; empty pieces are dropped, but spaces
            // after commas are kept.
            tagAdapter.models = str.split(",").filter { it.isNotEmpty() }
        }
    }

    /**
     * Sets up follow controls for someone else's profile and hides the collect tab and review
     * status.
     */
    private fun initOtherUserView() {
        mBinding.editProfileTv.text = getString(ResR.string.add_follow)
        mBinding.editProfileTv.setBackgroundResource(ResR.drawable.selector_follow_bg)
        fragmentMap.remove(getString(ResR.string.collect))
        mBinding.dynamicStatusTv.visibility = View.GONE
        mBinding.editProfileTv.setQuicklyListener {
            customerId?.run {
                // Requests the opposite of the button's current selected state; the label changes
                // when the follow event arrives, not here.
                UserViewModel.instance.followUser(this.toInt(), !mBinding.editProfileTv.isSelected)
            }
        }
        mBinding.followTv.setQuicklyListener {
            customerId?.run {
                UserViewModel.instance.followUser(this.toInt(), !mBinding.followTv.isSelected)
            }
        }
        mBinding.followTv.visibility = View.VISIBLE
        mBinding.dynamicStatusRedTv.visibility = View.GONE
    }

    /**
     * Sets up edit and review entry points for the user's own profile and adds the collect tab as
     * the third map entry.
     */
    private fun initIsMeView() {
        mBinding.editProfileTv.text = getString(R.string.edit_information)
        mBinding.editProfileTv.setBackgroundResource(ResR.drawable.shape_20_white_cor_20)
        fragmentMap.put(getString(ResR.string.collect), collectionFragment)
        mBinding.dynamicStatusTv.visibility = View.VISIBLE
        mBinding.editProfileTv.setQuicklyListener {
            start(editUserProfileFragment)
        }
        mBinding.followTv.visibility = View.GONE
        mBinding.dynamicStatusRedTv.visibility = View.GONE
        mBinding.dynamicStatusTv.setQuicklyListener {
            start(examineFragment)
            mBinding.dynamicStatusRedTv.visibility = View.GONE
        }
        // Shows the red dot only when getExamineRed reports a pending item; opening the review
        // screen hides it again.
        launchAndCollect({
            homeViewModel.getExamineRed()
        }) {
            setOnSuccess {
                mBinding.dynamicStatusRedTv.isVisible = it
            }
        }
    }

    /**
     * First use sets up the tag RecyclerView with a flexbox layout and 8 spacing, so it must be
     * first touched only after the view binding exists.
     */
    private val tagAdapter: BindingAdapter by lazy {
        mBinding.userTagRv.layoutManager = FlexboxLayoutManager(requireContext())
        mBinding.userTagRv.divider {
            setDivider(8, true)
        }.setup(UserProfileTagAdapterSetup)
    }
    /**
     * First use sets up the pets RecyclerView as a horizontal list with 10 spacing between cards.
     */
    private val petsAdapter: BindingAdapter by lazy {
        mBinding.petsRv.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10, true)
        }.setup(PetsAdapterSetup(this))
    }

}
