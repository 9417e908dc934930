/*
 * Shows the invitation page: invited-user count, accumulated cookies, rules and a list of reward
 * tiers, plus login-gated poster, detail and share actions. Data comes from UserViewModel's
 * invitationBeanState flow, which the fragment collects while it is at least STARTED;
 * getInvitationData is called on view creation and again on every LoginEvent to refresh it. Each
 * emission refills invitationReward, the list given to the reward adapter with setModels, and then
 * calls notifyDataSetChanged. The collector uses adapter, which is assigned later in
 * onViewCreated; collection only starts once the lifecycle reaches STARTED, after onViewCreated
 * returns.
 */
package com.selrovio.picopino.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.WebUrlUtils
import com.selrovio.picopino.bean.AccumulatedReward
import com.selrovio.picopino.databinding.FragmentInvitationBinding
import com.selrovio.picopino.databinding.ItemInvitationRewardBinding
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.view.InvitationPop
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.pushlib.PlatformType
import com.selrovio.pushlib.PushSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InvitationFragment :
    BaseFragment<FragmentInvitationBinding>(FragmentInvitationBinding::inflate) {

    private lateinit var adapter: BindingAdapter
    /**
     * Created on first use, so each tap on rewardDetailsTv passes the same instance to start.
     */
    private val invitationListFragment by lazy { InvitationListFragment() }
    /**
     * Backing list for the reward RecyclerView; only the flow collector clears and refills it.
     */
    private val invitationReward = mutableListOf<AccumulatedReward>()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserViewModel.getInstance().invitationBeanState.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach { data ->
                if (data == null) return@onEach
                // Logged-out users see "-" instead of the count, even when data has arrived.
                mBinding.totalInvitationTv.text = if (UserViewModel.getInstance().isLogin()) {
                    data.recommendUserNum.toString() + getString(com.selrovio.reslib.R.string.piece)
                } else {
                    "-"
                }
                mBinding.totalRewardTv.text = if (UserViewModel.getInstance().isLogin()) {
                    val cookies = data.accumulatedCookies
                    // whole amounts are shown without a decimal part
                    val number: Number = if (cookies > cookies.toInt()) cookies else cookies.toInt()
                    val builder = StringBuilder().append(number)
                    // thousands separators in the integer part
                    val pointIndex = builder.indexOf(".").let { if (it < 0) builder.length else it }
                    // Commas are inserted from right to left, so positions further left do not
                    // shift. For 1234567, pointIndex is 7: a comma goes in at 4 ("1234,567") and
                    // then at 1 ("1,234,567"). For 999 the range is empty.
                    for (i in pointIndex - 3 downTo 1 step 3) {
                        builder.insert(i, ",")
                    }
                    builder
                } else {
                    "-"
                }
                mBinding.activityRuleTv.text = data.rule
                invitationReward.clear()
                invitationReward.addAll(data.accumulatedRewards)
                adapter.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)

        // Each scroll adds its delta divided by 100 to the title bar's alpha, so scrolling down 50
        // px adds 0.5 and scrolling back up subtracts it. The title-less back button shows only
        // when scrollY is exactly 0.
        mBinding.invitationNsv.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            mBinding.titleRl.alpha += (scrollY - oldScrollY) / 100f
            mBinding.noTitleBackIv.visibility = View.GONE
            if (scrollY == 0) {
                mBinding.noTitleBackIv.visibility = View.VISIBLE
            }
        }

        // This and the share and detail buttons do their action only when logged in. Otherwise
        // they open login, and the LoginEvent observer below reloads the data afterwards.
        mBinding.createPosterFl.setOnClickListener {
            if (UserViewModel.getInstance().isLogin()) {
                InvitationPop(requireContext()).showPopupWindow()
            } else {
                LoginActivity.startLogin()
            }
        }

        mBinding.rewardDetailsTv.setOnClickListener {
            if (UserViewModel.getInstance().isLogin()) {
                start(invitationListFragment)
            } else {
                LoginActivity.startLogin()
            }
        }


        mBinding.backIv.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.noTitleBackIv.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.shareWechatFriendFl.setOnClickListener {
            if (UserViewModel.getInstance().isLogin()) {
                // A missing customerId becomes the text "null" through toString on a nullable
                // value; a missing faceUrl becomes an empty string.
                PushSDK.shareLink(
                    requireContext(),
                    WebUrlUtils.getInvitationUrl(UserViewModel.getInstance().getUserByDB()?.attr?.customerId.toString()),
                    getString(R.string.please_join_picopino),
                    getString(R.string.get_red_envelope_every_day),
                    UserViewModel.getInstance().getUserByDB()?.attr?.faceUrl.orEmpty(),
                    PlatformType.WECHAT
                )
            } else {
                LoginActivity.startLogin()
            }
        }

        mBinding.shareWechatMomentsFl.setOnClickListener {
            if (UserViewModel.getInstance().isLogin()) {
                PushSDK.shareLink(
                    requireContext(),
                    WebUrlUtils.getInvitationUrl(UserViewModel.getInstance().getUserByDB()?.attr?.customerId.toString()),
                    getString(R.string.please_join_picopino),
                    getString(R.string.get_red_envelope_every_day),
                    UserViewModel.getInstance().getUserByDB()?.attr?.faceUrl.orEmpty(),
                    PlatformType.WECHAT_MOMENTS
                )
            } else {
                LoginActivity.startLogin()
            }
        }

        adapter = mBinding.rewardRv.linear()
            .divider {
                setDivider(0, true)
            }
            .setup {
                addType<AccumulatedReward>(R.layout.item_invitation_reward)

                onBind {
                    ItemInvitationRewardBinding.bind(itemView).run {
                        val item = getModel<AccumulatedReward>()

                        cookieNumberTv.text = item.reward
                        peopleNumberTv.text = getString(R.string.reward_condition, item.successTimes)


                        // Status 1 shows the open red packet and selects the condition text; any
                        // other status shows the closed packet.
                        if (item.status == 1){
                            peopleNumberTv.isSelected = true
                            packageIv.setImageResource(com.selrovio.reslib.R.mipmap.ic_red_packet_open)
                        }else{
                            peopleNumberTv.isSelected = false
                            packageIv.setImageResource(com.selrovio.reslib.R.mipmap.ic_red_packet_closed)
                        }

                        // Hides the connector arrow on the last tier only.
                        if (modelPosition == adapter.modelCount - 1) {
                            nextIv.visibility = View.GONE
                        } else {
                            nextIv.visibility = View.VISIBLE
                        }
                    }
                }
            }.apply {
                setModels(invitationReward)
            }

        // Starts the first load; the result arrives through invitationBeanState above.
        UserViewModel.getInstance().getInvitationData()

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                LoginEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: LoginEvent ->
                showToast(getString(R.string.login_successfully))
                // Reloads after login, so the count and reward switch from "-" to real values.
                UserViewModel.getInstance().getInvitationData()
            }

        mBinding.invitationNumberTv.text = SpannableString(getString(R.string.invitation_in_total)).apply {
            // Sets characters 7 to 12 of the string to the sp_10 size. The string resource must be
            // at least 12 characters long, or setSpan throws.
            val absoluteSizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelOffset(R.dimen.sp_10))
            this.setSpan(absoluteSizeSpan, 7, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

    }
}
