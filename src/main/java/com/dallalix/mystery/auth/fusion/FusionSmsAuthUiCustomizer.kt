/*
 * Replaces the content of the SDK's SMS screen with a custom layout and routes its controls back
 * to the verify-code view. Get-code sends a code, login submits the typed code only after the
 * privacy box is checked, and both back controls hand off to the one-click flow. Once everything
 * is wired, the agreement names in the privacy text become links and the gate that hid the screen
 * is lifted.
 */
package com.dallalix.mystery.auth.fusion

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.dallalix.mystery.R

/**
 * 短信验证码登录页（SDK 的 FusionSmsActivity）的自定义：换上 fusion_sms_auth_custom 布局，
 * 接管手机号 / 验证码输入、获取验证码、登录与协议勾选。
 */
object FusionSmsAuthUiCustomizer {

    /** 11 位、以 1 开头的手机号 */
    private val PhonePattern = Regex("1\\d{10}")

    /**
     * 在短信页上铺设自定义布局，页面尚未打开时不做任何事。
     * isInputPhone 为 true 时由用户输入手机号，否则验证码发往 SDK 已持有的号码。
     * 返回箭头与「本机号码一键登录」都交给 onSwitchToFusionOneClick。
     */
    fun apply(
        activity: Activity,
        verifyCodeView: AlicomFusionVerifyCodeView,
        isInputPhone: Boolean,
        urls: FusionAuthPrivacyUrls,
        onSwitchToFusionOneClick: (Activity) -> Unit,
    ) {
        // The layout is placed on verifyCodeView's activity, while the toasts below use the
        // activity argument instead.
        val smsActivity = verifyCodeView.activity ?: return
        smsActivity.setContentView(R.layout.fusion_sms_auth_custom)
        // requireViewById throws when an id is missing from the layout, so a layout without any of
        // these views fails immediately rather than yielding null.
        fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(smsActivity, id)
        fun toast(resId: Int) = Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
        val phoneEt = view<EditText>(R.id.fusion_sms_phone_et)
        val codeEt = view<EditText>(R.id.fusion_sms_code_et)
        val privacyCb = view<CheckBox>(R.id.fusion_sms_privacy_cb)

        // Exactly one of the phone input row and the auto-phone row is visible, depending on
        // isInputPhone.
        view<View>(R.id.fusion_sms_phone_row).isVisible = isInputPhone
        view<View>(R.id.fusion_sms_auto_phone).isVisible = !isInputPhone
        view<View>(R.id.fusion_sms_get_code).setOnClickListener {
            val phone = phoneEt.text.toString().trim()
            // The !isInputPhone case is checked first, so the hidden, empty phone field never
            // triggers the invalid toast, and null lets the SDK use its own number. In input mode,
            // " 12345678901 " is trimmed to eleven digits starting with 1 and is sent, while ten
            // digits shows the toast.
            when {
                !isInputPhone -> verifyCodeView.sendVerifyCode(null)
                PhonePattern.matches(phone) -> verifyCodeView.sendVerifyCode(phone)
                else -> toast(R.string.fusion_sms_invalid_phone)
            }
        }
        view<View>(R.id.fusion_sms_login).setOnClickListener {
            // Only the checkbox gates login. The code is trimmed but not checked here for
            // emptiness or length.
            if (privacyCb.isChecked) {
                verifyCodeView.verifyCode(codeEt.text.toString().trim())
            } else {
                toast(R.string.fusion_sms_agree_protocol_toast)
            }
        }
        // Both back controls pass smsActivity, not the activity argument, to the switch callback.
        view<View>(R.id.fusion_sms_back).setOnClickListener { onSwitchToFusionOneClick(smsActivity) }
        view<View>(R.id.fusion_sms_back_link).setOnClickListener { onSwitchToFusionOneClick(smsActivity) }
        bindAgreementLinks(smsActivity, view(R.id.fusion_sms_privacy_tv), urls)
        // 自定义布局已就绪，揭开 FusionSmsActivityVisibilityGate 加上的遮罩
        FusionSmsActivityVisibilityGate.reveal(smsActivity)
    }

    /** 协议文案中的「用户协议」「隐私政策」可点击，在 [FusionAuthProtocolWebViewActivity] 中打开。 */
    private fun bindAgreementLinks(activity: Activity, textView: TextView, urls: FusionAuthPrivacyUrls) {
        // Links are placed by searching the text already in the view for each localized name. A
        // name that is absent (start < 0) is left as plain text, and only the first occurrence of
        // each name becomes a link.
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        listOf(
            R.string.login_agreement_service to urls.serviceAgreementUrl,
            R.string.login_agreement_privacy to urls.privacyPolicyUrl,
        ).forEach { (nameRes, url) ->
            val name = activity.getString(nameRes)
            val start = text.indexOf(name)
            if (start < 0) return@forEach
            val link = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity.startActivity(
                        Intent(activity, FusionAuthProtocolWebViewActivity::class.java)
                            .putExtra(FusionAuthProtocolWebViewActivity.EXTRA_URL, url)
                            .putExtra(FusionAuthProtocolWebViewActivity.EXTRA_NAME, name),
                    )
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a name out of the link.
            spannable.setSpan(link, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
