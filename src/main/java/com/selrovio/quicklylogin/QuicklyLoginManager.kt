/*
 * Drives one-tap phone number login through a single shared PhoneNumberAuthHelper. initSDK creates
 * the helper once with a token listener and runs an environment check. setQuickLoginCallBack
 * stores the caller's lambdas and ClickCallback. getLoginToken rebuilds the custom page before
 * asking for a token. Every result lands in that one listener: code 600024 invokes onSuccess,
 * pre-loads the page and sets SUCCESS; 600000 hands the token to clickCallback and calls release;
 * 700000 invokes onCancel; any other failure invokes onFail and sets FAIL. Callbacks set after the
 * check's result arrives miss it, because the defaults are no-ops.
 */
package com.selrovio.quicklylogin

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.showToast

object QuicklyLoginManager {

    /**
     * Assigned only by initSDK and never cleared here. setAuthConfig dereferences it with !!, so
     * getLoginToken before initSDK throws NullPointerException.
     */
    var mAuthHelper: PhoneNumberAuthHelper? = null

    // 回调
    private var onSuccess: () -> Unit = {}
    /**
     * All three default to no-ops, so results delivered before setQuickLoginCallBack are silently
     * dropped.
     */
    private var onFail: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    /**
     * Set to null by release after a token is delivered. Later page clicks reach nothing until
     * setQuickLoginCallBack supplies another one.
     */
    var clickCallback: ClickCallback? = null

    /**
     * Written only by the token listener: SUCCESS after 600024, and FAIL after any failure except
     * 700000. Nothing in this object resets it to INIT.
     */
    var status = Status.INIT

    enum class Status {
        INIT, SUCCESS, FAIL
    }


    /**
     * The helper is built only on the first call, so the secret and listener given on later calls
     * are ignored.
     */
    fun initSDK(secret: String, context: Context) {
        if (mAuthHelper == null) {
            mAuthHelper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
                override fun onTokenSuccess(token: String?) {
                    // The parsed code field chooses the branch below; codes other than 600024 and
                    // 600000 do nothing beyond hiding the loading indicator.
                    val ret = TokenRet.fromJson(token)
                    LogUtils.d("onTokenSuccess $ret")
                    mAuthHelper?.hideLoginLoading()

                    // onSuccess runs before the page pre-load starts and before status changes.
                    if ("600024" == ret.code) {
                        onSuccess.invoke()
                        accelerateLoginPage()
                        status = Status.SUCCESS
                    }

                    if ("600000" == ret.code) {
                        LogUtils.d("获取token成功：token : " + ret!!.token)
                        // The token must be handed over before release, because release nulls
                        // clickCallback.
                        clickCallback?.getTokenSuccess(ret!!.token!!)
                        release()
                        return
                    }
                }

                // Code 700000 returns early, so it invokes only onCancel and leaves status
                // unchanged.
                override fun onTokenFailed(msg: String?) {
                    LogUtils.d("onTokenFailed $msg")
                    val ret = TokenRet.fromJson(msg)
                    mAuthHelper?.hideLoginLoading()
                    if ("700000" == ret.code) {
                        onCancel.invoke()
                        return
                    }
                    onFail.invoke()
                    status = Status.FAIL
                }
            })

            // 打开日志，方便定位问题，要关闭时改为false
            mAuthHelper?.getReporter()?.setLoggerEnable(true)
            mAuthHelper?.setAuthSDKInfo(secret)
        }

        // Sits outside the null check, so every initSDK call reruns the check and can fire the
        // callbacks again.
        mAuthHelper?.checkEnvAvailable(2)
    }

    /**
     * 设置一键登录回调
     */
    fun setQuickLoginCallBack(successCallback: () -> Unit, failCallback: () -> Unit, cancelCallback: () -> Unit, clickCallback: ClickCallback) {
        // Replaces all four handlers together. Passing a ClickCallback here is also the only way
        // to restore one cleared by release.
        this.onSuccess = successCallback
        this.onFail = failCallback
        this.onCancel = cancelCallback
        this.clickCallback = clickCallback
    }

    /**
     * Both listener bodies are empty, so the pre-load outcome is ignored and never touches status.
     */
    private fun accelerateLoginPage() {
        mAuthHelper?.accelerateLoginPage(3000, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
            }

            override fun onTokenFailed(vendor: String, ret: String) {
            }
        })
    }

    /**
     * Config is rebuilt on every request, so views always capture the current Context.
     */
    fun getLoginToken(cxt: Context) {
        setAuthConfig(cxt)
        mAuthHelper?.getLoginToken(cxt, 3000)
    }

    private fun setAuthConfig(cxt: Context) {
        // Clearing earlier registrations first keeps repeated getLoginToken calls from adding the
        // layout and number label twice.
        mAuthHelper!!.removeAuthRegisterXmlConfig()
        mAuthHelper!!.removeAuthRegisterViewConfig()
        // On API 26 (O) and above the page follows the orientation of the activity behind it;
        // older versions use sensor portrait.
        val i = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        mAuthHelper!!.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        val tv_switch: View = findViewById(R.id.tv_switch)
                        // Switching to phone login closes the page without checking the agreement
                        // box.
                        tv_switch.setQuicklyListener {
                            clickCallback?.phoneLogin()
                            mAuthHelper!!.quitLoginPage()
                        }

                        val tv_wechat: View = findViewById(R.id.wechat_tv)
                        tv_wechat.setQuicklyListener {
                            // Searches from the clicked view's root, so the first CheckBox
                            // anywhere in that hierarchy is used. If none is found, the same
                            // prompt appears as for an unchecked box.
                            val findAgreeView = findAgreeView(it?.rootView as ViewGroup)
                            if (findAgreeView != null && findAgreeView.isChecked) {
                                clickCallback?.otherLogin(0)
                                mAuthHelper!!.quitLoginPage()
                            } else
                                showToast("请阅读并勾选下方 《皮可宠物用户协议》 和 《隐私保护协议》")
                        }

                        val back_iv: View = findViewById(R.id.back_iv)
                        // Back counts as a cancel: it invokes the same onCancel as failure code
                        // 700000, then closes the page.
                        back_iv.setQuicklyListener {
                            onCancel.invoke()
                            mAuthHelper!!.quitLoginPage()
                        }
                    }
                }).build()
        )

        mAuthHelper!!.setUIClickListener { code, context, json ->
            // 未勾选协议时提示
            if (code == "700002") {
                // A JSON without isChecked leaves it null, and the != true test treats null as
                // unchecked.
                val bean = GsonUtils.pares(json, UIClickBean::class.java)
                if (bean!!.isChecked != true) {
                    showToast("请阅读并勾选下方 《皮可宠物用户协议》 和 《隐私保护协议》")
                }
            }
        }

        // Adds the "+86" label under the key number_logo. removeAuthRegisterViewConfig at the top
        // of this method drops it before the next rebuild.
        mAuthHelper!!.addAuthRegistViewConfig(
            "number_logo",
            AuthRegisterViewConfig.Builder()
                .setView(initNumberLogoView(cxt))
                .setRootViewId(2)
                .build()
        )

        // The privacy box starts unchecked, and the orientation chosen above is applied here.
        mAuthHelper!!.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《皮可宠物用户协议》", "https://m.company.example/act/user_agreement.html")
                .setAppPrivacyTwo("《隐私保护协议》", "https://m.company.example/act/privacy.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#FF000000"))
                .setCheckedImgPath("check_box_checked")
                .setUncheckedImgPath("check_box_uncheck")
                .setLogBtnToastHidden(true)
                .setNavHidden(true)
                .setLogoHidden(false)
                .setSloganHidden(false)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setWebViewStatusBarColor(0)
                .setStatusBarColor(0)
                .setStatusBarUIFlag(1024)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberFieldOffsetX(20)
                .setNumberColor(Color.BLACK)
                .setSloganText("皮可宠物")
                .setSloganTextSizeDp(18)
                .setSloganOffsetY(120)
                .setSloganTextColor(ContextCompat.getColor(cxt, com.selrovio.reslib.R.color.color_333333))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgDrawable(ContextCompat.getDrawable(cxt, com.selrovio.reslib.R.mipmap.ic_launcher))
                .setLogoHeight(64)
                .setLogoWidth(64)
                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("shape_btn_bg")
                .setLogBtnHeight(38)
                .setLogBtnMarginLeftAndRight(48)
                .setLogBtnTextSizeDp(14)
                .setScreenOrientation(i)
                .create()
        )
    }

    // 递归查找协议勾选框
    private fun findAgreeView(view: View): CheckBox? {
        // Depth-first search in child order that stops at the first CheckBox. An empty ViewGroup
        // or any non-CheckBox leaf yields null.
        if (view is ViewGroup) {
            var result: CheckBox? = null
            for (child in view.children) {
                result = findAgreeView(child)
                if (result != null) {
                    break
                }
            }
            return result
        }
        if (view is CheckBox) {
            return view
        }
        return null
    }


    /**
     * Builds the bold, black, 20sp "+86" label registered as number_logo.
     */
    private fun initNumberLogoView(context: Context): View {
        val appCompatTextView = AppCompatTextView(context)
        appCompatTextView.text = "+86"

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the left margin goes through AppUtils.dp2px; the top margin of 9 is passed as raw
        // pixels.
        layoutParams.setMargins(AppUtils.dp2px(context, 100f), 9, 0, 0)
        appCompatTextView.layoutParams = layoutParams

        appCompatTextView.gravity = Gravity.CENTER
        appCompatTextView.setTextColor(Color.BLACK)
        appCompatTextView.textSize = 20f
        appCompatTextView.paint.isFakeBoldText = true

        return appCompatTextView
    }

    /**
     * Keeps mAuthHelper and the three lambdas. A later getLoginToken reuses the same helper, but
     * clicks reach no ClickCallback until one is set again.
     */
    fun release() {
        clickCallback = null
        mAuthHelper?.quitLoginPage()
    }
}
