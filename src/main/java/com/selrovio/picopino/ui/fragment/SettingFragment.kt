/*
 * Settings screen in which each row reacts to a click in one of three ways: it opens a sub-screen
 * through start, opens a fixed web page in WebActivity with a localized title, or logs out and
 * launches HomeActivity. Most sub-screens are held in lazy fields, so the first tap creates the
 * fragment and later taps pass the same instance to start. The title comes from a string resource
 * through getTitleString.
 */
package com.selrovio.picopino.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.FragmentSettingBinding
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.reslib.R

class SettingFragment :
    BaseTitleFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    /**
     * Created on the first tap of the about row, then reused for every later tap.
     */
    private val aboutPetFragment: AboutFragment by lazy { AboutFragment() }
    private val generalSettingFragment: GeneralSettingFragment by lazy { GeneralSettingFragment() }
    private val userFeedbackFragment: UserFeedbackFragment by lazy { UserFeedbackFragment() }
    private val messageSettingFragment: MessageSettingFragment by lazy { MessageSettingFragment() }
    private val userInformationSettingFragment: UserInformationSettingFragment by lazy { UserInformationSettingFragment() }

    private val blackListFragment : BlackListFragment by lazy { BlackListFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            loginOutTv.setQuicklyListener {
                // Logout runs on the shared UserViewModel instance before HomeActivity is started
                // with a plain intent that has no extras or flags; this fragment does not finish
                // itself here.
                UserViewModel.getInstance().loginOut()
                startActivity(Intent(requireContext(), HomeActivity::class.java))
            }

            accountSecurityTv.setQuicklyListener {
                // Unlike the other sub-screens, a new AccountSecurityFragment is built on every
                // tap.
                start(AccountSecurityFragment())
            }

            aboutTv.setQuicklyListener {
                start(aboutPetFragment)
            }

            generalSettingTv.setQuicklyListener {
                start(generalSettingFragment)
            }

            userProtocolTv.setQuicklyListener {
                // The URL is fixed and the page title is read from the reslib string resource, so
                // it follows the device language.
                WebActivity.start(
                    requireContext(),
                    "https://m.company.example/act/user_concert.html",
                    resources.getString(R.string.user_protocol)
                )
            }

            privacyPolicyTv.setQuicklyListener {
                WebActivity.start(
                    requireContext(),
                    "https://m.company.example/act/privacy.html",
                    resources.getString(R.string.privacy_policy)
                )
            }

            userFeedbackTv.setQuicklyListener {
                start(userFeedbackFragment)
            }

            // This row and the two below it use setOnClickListener, while the rows above use
            // setQuicklyListener.
            messageSettingTv.setOnClickListener {
                start(messageSettingFragment)
            }

            userInformationTv.setOnClickListener {
                start(userInformationSettingFragment)
            }

            blacklistTv.setOnClickListener {
                start(blackListFragment)
            }
        }
    }

    /**
     * Supplies the title that BaseTitleFragment shows for this screen.
     */
    override fun getTitleString(): CharSequence = getString(R.string.setting)
}
