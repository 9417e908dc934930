/*
 * Shows a privacy consent popup that can be left only through its buttons, because outside taps
 * and back presses are disabled. onViewCreated builds the body from a fixed lead-in plus two
 * clickable spans, joined by the "and" string, that open the user agreement and privacy policy
 * pages. Confirm runs confirmCallback, stores acceptance in MMKV and dismisses. Cancel either
 * hands the popup to cancelCallback or dismisses it directly. An optional title is shown only when
 * it is non-empty.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.reslib.R as Rl
import razerdp.basepopup.BasePopupWindow

class PrivacyPolicyPop(
    context: Context,
    private val tipsTitle: CharSequence = "",
    private val confirmCallback: (PrivacyPolicyPop) -> Unit,
    private val cancelCallback: ((PrivacyPolicyPop) -> Unit)? = null
) :
    BasePopupWindow(context) {
    init {
        setContentView(R.layout.pop_privacypolicy_tips)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val tvUserAgreement1 = SpannableString(context.getString(R.string.arg1))
        val tvUserAgreement2 = SpannableString(context.getString(R.string.arg2))
        // Both spans paint black with no underline, so the links blend into the body text but can
        // still be tapped.
        val clickUserSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://m.sample-host.example/act/pico_user_concert.html",context.getString(Rl.string.user_protocol))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.black)
                ds.isUnderlineText = false
            }
        }
        val clickPrivacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, "https://m.sample-host.example/act/pico_privacy.html", context.getString(
                    Rl.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.black)
                ds.isUnderlineText = false
                ds.bgColor=0
            }
        }
        // Each span covers its whole string, from 0 to its length.
        tvUserAgreement1.setSpan(clickUserSpan, 0, tvUserAgreement1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvUserAgreement2.setSpan(clickPrivacySpan, 0, tvUserAgreement2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val view = findViewById<TextView>(R.id.tips_tv)
        val builder = SpannableStringBuilder("    本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读")
        builder.append(tvUserAgreement1)
        builder.append(context.getString(R.string.and))
        builder.append(tvUserAgreement2)

        view.text =builder
        // Without LinkMovementMethod the ClickableSpan onClick handlers would never fire; the
        // transparent highlight stops a tapped link from showing a colored press background.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = ContextCompat.getColor(context, android.R.color.transparent);

        findViewById<View>(R.id.confirm_tv).setQuicklyListener {
            // The callback runs while the popup is still showing, before the flag is saved and the
            // popup is dismissed.
            confirmCallback(this)
            // remember that the user accepted the policy
            MyApp.mmkv.encode("isAccept",true)
            dismiss()
        }
        findViewById<View?>(R.id.cancel_tv)?.setOnClickListener {
            // When cancelCallback is given, the popup is not dismissed here; the callback receives
            // this instance and must close it if that is needed.
            if (cancelCallback != null) {
                cancelCallback.invoke(this)
            }
            else {
                dismiss()
            }
        }
        findViewById<TextView?>(R.id.tips_title_tv)?.let {
            // With the default empty tipsTitle the title view is GONE, and any non-empty text
            // makes it visible.
            it.visibility = if (tipsTitle.isEmpty()) View.GONE else View.VISIBLE
            it.text = tipsTitle
        }
    }
}
