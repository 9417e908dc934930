/*
 * Shows a web page in a bridge-enabled WebView and answers named calls that the page makes back
 * into the app. Callers launch it through start with a URL and a back-button flag. onViewCreate
 * configures the WebView, registers the page handlers, writes session and device cookies, loads
 * the URL, then listens for login events to rewrite the cookies. Each handler logs the payload,
 * may parse its JSON into one of the nested data classes, and then opens a fragment screen, shows
 * a share popup, starts login or closes the screen.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.statusbar.getStatusBarHeight
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.selrovio.commonlib.GsonUtils
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.ActivityWeb2Binding
import com.selrovio.picopino.ui.fragment.ActivityCenterFragment
import com.selrovio.picopino.ui.fragment.CheckWithdrawalFragment
import com.selrovio.picopino.ui.fragment.UserFeedbackFragment
import com.selrovio.picopino.ui.view.ShareDynamicPop
import kotlinx.coroutines.Dispatchers

class WebViewActivity : BaseActivity<ActivityWeb2Binding>(ActivityWeb2Binding::inflate) {

    private val TAG = "WebViewActivity"

    /**
     * Assigned in onViewCreate before the login observer is set up, and the observer reads it
     * again on each login event.
     */
    private lateinit var url: String

    companion object {

        /**
         * The extra keys written here must match the keys onViewCreate reads; isShowBack defaults
         * to false, which keeps the back icon hidden.
         */
        fun start(context: Context, url: String, isShowBack: Boolean = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("isShowBack", isShowBack)
            context.startActivity(intent)
        }
    }

    override fun onViewCreate() {
        super.onViewCreate()
        mBinding.backIv.visibility = if (intent.getBooleanExtra("isShowBack", false)) View.VISIBLE else View.GONE
        mBinding.backIv.setQuicklyListener { finish() }
        initWebView()
        // Handlers are registered before loadUrl, so they already exist when the page first calls
        // into the bridge.
        registerCommonHandler()
        url = this.intent.getStringExtra("web_url").toString()
        if (url.isNotEmpty()) {
            // Cookies are written before loadUrl so that the first request for the page already
            // carries the token and device values.
            syncCookie(this, url)
            // 加载链接
            mBinding.webViewWv.loadUrl(url)
        }
        // 订阅登录成功事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<LoginEvent>(
                this,
                LoginEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // This runs only while the screen is at least STARTED; it rewrites the cookies
                // with the freshly stored token but does not reload the page.
                showToast(getString(R.string.login_successfully))
                syncCookie(this, url)
            }
    }

    // 初始化WebView
    private fun initWebView() {
        // 绑定WebViewClient
        mBinding.webViewWv.setWebViewClient(BridgeWebViewClient(mBinding.webViewWv))
        // The debuggable bit in applicationInfo.flags decides this, so remote inspection of page
        // content is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        mBinding.webViewWv.settings.apply {
            // 混合模式配置
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // 启用JavaScript
            javaScriptEnabled = true
            // 启用 DOM 存储 API
            domStorageEnabled = true
            // 使用宽viewport
            useWideViewPort = true
            // 是否使用概述模式加载页面
            loadWithOverviewMode = true
            // 启用或禁用 JavaScript 打开窗口。
            javaScriptCanOpenWindowsAutomatically = true
            // 设置是否支持缩放，默认true
            setSupportZoom(false)
            // 设置是否使用其内置的缩放机制。
            builtInZoomControls = true
            //隐藏缩放按钮
            displayZoomControls = false
            //缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            //是否允许访问文件
            allowFileAccess = true
            //是否允许访问 content URL
            allowContentAccess = true
            //是否允许加载图片
            loadsImagesAutomatically = true
            //编码
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = true
            //启用或禁用应用程序数据库
            databaseEnabled = true
        }
    }

    // 同步Cookie
    private fun syncCookie(context: Context, url: String) {
        // CookieManager is shared by the whole process, so the clearing below removes cookies for
        // every WebView in the app, not just this one. The statusBarHeight cookie is the pixel
        // height divided by screen density, which gives dp: for example, 72 px at density 3.0 is
        // written as 24.0.
        val cookieManager = CookieManager.getInstance()
        // 启用接受和存储cookies
        cookieManager.setAcceptCookie(true)
        // 删除所有存在的会话cookies，包括有效和无效的cookies
        cookieManager.removeSessionCookies(null)
        // 删除所有cookies
        cookieManager.removeAllCookies(null)
        // 设置token
        cookieManager.setCookie(url, "app_store_token=${MyApp.mmkv.decodeString("token", "")}")
        // 设置平台
        cookieManager.setCookie(url, "platform=android")
        // 设置版本
        cookieManager.setCookie(url, "version_app=1.1.1")
        // 设置状态栏高度
        cookieManager.setCookie(url, "statusBarHeight=${context.getStatusBarHeight().toFloat() / resources.displayMetrics.density}")
        // Writes the pending cookie changes to persistent storage.
        cookieManager.flush()
    }

    // 注册H5调用的回调，具体方法如下
    private fun registerCommonHandler() {
        // 设置账号提现
        mBinding.webViewWv.registerHandler("setAccountWithdrowal") { data, _ ->
            LogUtils.d(TAG, "handler = setAccountWithdrowal, data from web = $data")
            // The payload is only logged; the withdrawal screen opens with no arguments taken from
            // it.
            CommonFragmentActivity.start(mBinding.webViewWv.context, CheckWithdrawalFragment::class.java.name, null, false)
        }

        // 分享接口
        mBinding.webViewWv.registerHandler("shareFrame") { data, _ ->
            LogUtils.d(TAG, "handler = shareFrame, data from web = $data")
            // The parsed payload is kept in the field, and the popup gets the h5 and moments share
            // targets from it.
            encyclopediaShareBean = GsonUtils.pares(data, EncyclopediaShareBean::class.java)
            ShareDynamicPop(this, encyclopediaShareBean = encyclopediaShareBean).showPopupWindow()
        }

        // 跳转反馈页面
        mBinding.webViewWv.registerHandler("feedbackhandler") { data, _ ->
            LogUtils.d(TAG, "handler = feedbackhandler, data from web = $data")
            // The payload must contain a data object holding articleId, origin and type.
            val encyclopediaFeedbackBean = GsonUtils.pares(data, EncyclopediaFeedbackBean::class.java)
            CommonFragmentActivity.start(
                mBinding.webViewWv.context,
                UserFeedbackFragment::class.java.name,
                null,
                false,
                Bundle().apply {
                    // The numeric type from the page is sent to the feedback screen under the key
                    // origin.
                    putInt("origin", encyclopediaFeedbackBean.data.type)
                }
            )
        }

        // 返回按钮回调
        mBinding.webViewWv.registerHandler("navigateBack") { data, _ ->
            LogUtils.d(TAG, "handler = navigateBack, data from web = $data")
            finish()
        }

        // 页面跳转
        mBinding.webViewWv.registerHandler("gotoPage") { data, _ ->
            LogUtils.d(TAG, "handler = gotoPage, data from web = $data")
            val webPageBean = GsonUtils.pares(data, WebPageBean::class.java)
            // Values of page other than login and ActivityCenter match no branch, and nothing
            // happens for them.
            when (webPageBean.data.page) {
                "login" -> {
                    // This screen stays open, so the login event observer can rewrite the cookies
                    // after login succeeds.
                    LoginActivity.startLogin()
                }

                "ActivityCenter" -> {
                    // The activity center replaces this screen, and finish closes the WebView
                    // behind it.
                    CommonFragmentActivity.start(this@WebViewActivity, ActivityCenterFragment::class.java.name, "", false)
                    finish()
                }
            }
        }
    }

    /**
     * H5 分享数据
     */
    private var encyclopediaShareBean: EncyclopediaShareBean? = null

    /**
     * The nesting matches the share JSON, which has the shape data, then h5 and moments, then the
     * four string fields.
     */
    data class EncyclopediaShareBean(
        val data: ShareBeanData
    ) {
        data class ShareBeanData(
            val h5: H5ShareBean,
            val moments: MomentsShareBean
        )

        data class H5ShareBean(
            val imageUrl: String,
            val text: String,
            val title: String,
            val url: String
        )

        data class MomentsShareBean(
            val imageUrl: String,
            val text: String,
            val title: String,
            val url: String
        )
    }

    /**
     * H5 反馈数据
     */
    data class EncyclopediaFeedbackBean(
        val data: EncyclopediaFeedbackData
    ) {
        /**
         * Holds the inner data object of the feedback payload.
         */
        data class EncyclopediaFeedbackData(
            val articleId: Int,
            val origin: String,
            val type: Int
        )
    }

    /**
     * web跳转页面的信息
     */
    data class WebPageBean(
        val data: PageBean
    )

    /**
     * Holds the inner data of a gotoPage call; only page is read, and it picks the destination.
     */
    data class PageBean(
        val page: String,
        val param: String
    )

}
