/*
 * A screen that shows a web page. start puts the URL and title into the launching Intent, and
 * onViewCreate reads them back, configures the WebView, then loads the page and sets the title.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.databinding.ActivityWebBinding

/**
 * Web view Activity
 */
class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {
    override fun onViewCreate() {
        super.onViewCreate()
        // The back icon runs the same back handling as the system back action.
        mBinding.backIv.setQuicklyListener { onBackPressedSupport() }

        initWebView()

        val url = intent.getStringExtra(WEB_URL)
        val title = intent.getStringExtra(TITLE)

        // An absent or empty URL loads nothing and leaves the WebView blank, but the title is
        // still applied.
        if (!url.isNullOrEmpty()) {
            mBinding.webViewWv.loadUrl(url)
        }
        // A missing title extra yields null, which the TextView shows as empty text.
        mBinding.titleTv.text = title
    }

    private fun initWebView() {
        mBinding.webViewWv.apply {
            // A plain WebViewClient keeps link navigation inside this WebView rather than opening
            // another app.
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = true // Enable JavaScript
            }
        }
    }

    companion object {
        /**
         * These extra keys are shared by start and onViewCreate, so changing one side alone breaks
         * the lookup.
         */
        private const val WEB_URL = "web_url"
        private const val TITLE = "title"
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebActivity::class.java)
                .apply {
                    putExtra(WEB_URL, url)
                    putExtra(TITLE, title)
                })
        }
    }
}
