/*
 * Runs a real-name check: the user enters a name and an 18-character ID number, the number is
 * validated locally, and UserViewModel.initiateFaceVerify is called. When the singleton's
 * initiateFaceVerifyState emits a FaceVerifyBean, its certify URL and id are passed to the Alipay
 * verify SDK. A resultStatus of 9000 leads to saveAuthenticationData; anything else leads to the
 * failure path. isSaveAuthenticationState then either hands the name back and pops, or reports
 * failure, while hasEdit decides when the verify button gets enabled.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseTitleFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.FaceVerifyBean
import com.selrovio.picopino.databinding.FragmentRealNameVerifyBinding
import com.selrovio.picopino.vm.UserViewModel
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RealNameAuthenticationFragment :
    BaseTitleFragment<FragmentRealNameVerifyBinding>(FragmentRealNameVerifyBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the lifecycle is at least STARTED, and filterNotNull skips
        // null values, so only a real bean starts the SDK.
        UserViewModel.getInstance().initiateFaceVerifyState.flowWithLifecycle(lifecycle)
            .filterNotNull()
            .onEach { bean: FaceVerifyBean ->
                val service = ServiceFactory.build()
                val authMap = JSONObject().apply {
                    this["bizCode"] = "FACE_SDK"
                    this["url"] = bean.certifyUrl
                    this["certifyId"] = bean.certifyId
                }
                // init runs on every emission, before startService is called.
                ServiceFactory.init(context)
                service.startService(requireActivity(), authMap) {

                    val resultStatus = it["resultStatus"] as String?

                    val result = it["result"] as String?

                    LogUtils.d("实名认证结果", "resultStatus:$resultStatus,certifyId:$result")
                    // Only the exact string "9000" counts as success; a null or any other status
                    // takes the failure path.
                    when (resultStatus) {
                        "9000" -> {
                            // The id saved is the one from the bean, not the callback's result
                            // value.
                            UserViewModel.getInstance().saveAuthenticationData(bean.certifyId)
                        }
                        else -> {
                            authenticateFailed()
                        }
                    }

                }
            }.launchIn(lifecycleScope)

        UserViewModel.getInstance().isSaveAuthenticationState.flowWithLifecycle(lifecycle)
            .filterNotNull().onEach {
                // true means saving succeeded; false is treated the same way as an SDK failure.
                if (it) {
                    LogUtils.d("保存注册实名认证成功")
                    showToast(getString(R.string.real_name_authentication_successfully))
                    val data = Bundle()
                    data.putString("name",mBinding.nameEv.text.toString())
                    // The trimmed-free text of nameEv is handed back under key "name" with code
                    // 1001 before pop() closes this page.
                    setFragmentResult(1001,data)
                    hasEdit = 0
                    pop()
                } else {
                    authenticateFailed()
                }
            }.launchIn(lifecycleScope)

        mBinding.nameEv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                // Only texts longer than one character count as an edit event for the name.
                if (str.length > 1) isChangeButton()
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        mBinding.idNumberEv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                // The ID field counts only at exactly 18 characters, so a pasted 18-character
                // value triggers this at once.
                if (str.length == 18) isChangeButton()
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    // counts edit events; the verify button is only enabled from the second one on
    var hasEdit = 0
    /**
     * Returns early until hasEdit reaches 2, the name is non-blank and the ID has 18 characters.
     * For example, typing the name and then the ID gives counts of 1 and 2, so the button is set
     * up on the ID's 18th character.
     */
    private fun isChangeButton() {
        hasEdit++
        if (hasEdit < 2) return
        if (mBinding.nameEv.text.isNullOrBlank()) return
        if (mBinding.idNumberEv.text?.length != 18) return
        // Each call that gets this far reassigns the background and replaces the click listener.
        mBinding.verifyBtnTv.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_btn_bg)
        mBinding.verifyBtnTv.setOnClickListener {
            val name = mBinding.nameEv.text.toString()
            val idNumber = mBinding.idNumberEv.text.toString()
            // The regex and checksum run only on click, not while typing.
            if (!isIDNumber(idNumber)){
                showToast(it.context.getString(R.string.please_input_id_number_correctly))
                return@setOnClickListener
            }
            UserViewModel.getInstance().initiateFaceVerify(name,idNumber)
        }
    }

    /**
     * Clearing the fields fires onTextChanged with length 0, which passes neither threshold, so
     * hasEdit is not bumped before it is reset here.
     */
    private fun authenticateFailed() {
        val string = getString(R.string.real_name_authentication_failure)
        LogUtils.d(string)
        showToast(string)
        mBinding.nameEv.text?.clear()
        mBinding.idNumberEv.text?.clear()
        hasEdit = 0
    }


    /**
     * Both inputs are emptied before the base class handles back navigation.
     */
    override fun onBackPressedSupport(): Boolean {
        mBinding.idNumberEv.text?.clear()
        mBinding.nameEv.text?.clear()
        return super.onBackPressedSupport()
    }
    override fun getTitleString(): CharSequence = getString(R.string.real_name_verify)
    
    /**
     * Accepts 15-digit numbers on the regex alone, and needs the checksum as well for 18-character
     * numbers; null or empty input returns false.
     */
    private fun isIDNumber(IDNumber: String?): Boolean {
        if (IDNumber.isNullOrEmpty()) return false

        // 定义判别用户身份证号的正则表达式（15位或者18位，最后一位可以为字母）
        val regularExpression =
            "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" + "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"


        //假设18位身份证号码:41000119910101123X  410001 19910101 123X
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区）
        //(18|19|20)                19（现阶段可能取值范围18xx-20xx年）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3}                    123（第十七位奇数代表男，偶数代表女）
        //[0-9Xx]                   X（第十八为可能是数字也可能是x）
        //$结尾
    
        //假设15位身份证号码:410001910101123  410001 910101 123
        //^开头
        //[1-9] 第一位1-9中的一个      4
        //\\d{5} 五位数字           10001（前六位省市县地区）
        //\\d{2}                    91（年份）
        //((0[1-9])|(10|11|12))     01（月份）
        //(([0-2][1-9])|10|20|30|31)01（日期）
        //\\d{3} 三位数字            123（第十五位奇数代表男，偶数代表女），15位身份证不含X
        //$结尾

        // 判断用户输入的身份证号长度为15位或18位且符合规范则为true，18位时还需校验最后一位
        return IDNumber.matches(regularExpression.toRegex()) && (IDNumber!!.length != 18 || run {
            // The first 17 characters are parsed as digits, which is safe only because the regex
            // has already matched.
            val s = IDNumber.toCharArray()
            val jiaoYanWeiList = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
            val quanList = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            var sum = 0
            // 将身份证的每位和对应位的加权因子相乘之后，再得到和值
            for (i in 0..16) sum += s[i].toString().toInt() * quanList[i]
            // The weighted sum mod 11 picks the expected last character. For 41000119910101123X
            // the sum is 145 and 145 % 11 = 2, which selects "X". Upper-casing both sides lets a
            // lowercase x match.
            jiaoYanWeiList[sum % 11].uppercase(Locale.getDefault()) == s[17].toString()
                .uppercase(Locale.getDefault())
        })
    }

}
