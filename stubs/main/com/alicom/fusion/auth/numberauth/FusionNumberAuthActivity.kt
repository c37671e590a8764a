// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the one-tap number page.
// It shows the masked SIM number, the login button and the agreement line as the app's
// FusionNumberAuthModel sets them; logging in with the agreement unticked shows the privacy alert
// that the model describes. Back leaves the template.
package com.alicom.fusion.auth.numberauth

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.alicom.fusion.auth.AlicomFusionBusiness

class FusionNumberAuthActivity : Activity() {
    private var business: AlicomFusionBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = AlicomFusionBusiness.running
        val settings = scene?.numberAuthModel?.builder?.settings
        val phone = scene?.simNumber
        if (scene == null || settings == null || phone == null) {
            finish()
            return
        }
        business = scene
        scene.onPageCreated(this)

        val agreements = agreementNames(settings)
        val privacyCb = CheckBox(this)
        val login = Button(this).apply {
            text = LOGIN_TEXT
            setOnClickListener {
                when {
                    privacyCb.isChecked -> scene.verifyNumber()
                    settings["privacyAlertIsNeedShow"] == true -> showPrivacyAlert(settings, agreements, privacyCb)
                    else -> Toast.makeText(this@FusionNumberAuthActivity, PRIVACY_TOAST, Toast.LENGTH_SHORT).show()
                }
            }
        }
        val privacyRow = LinearLayout(this).apply {
            addView(privacyCb)
            addView(TextView(context).apply {
                text = (settings["privacyBefore"] as? String).orEmpty() + agreements +
                    (settings["privacyEnd"] as? String).orEmpty()
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = phone.take(3) + "****" + phone.takeLast(4) })
            addView(login)
            addView(privacyRow)
        })
    }

    /** The alert's confirm ticks the agreement and, when the model asks for it, logs in at once. */
    private fun showPrivacyAlert(settings: Map<String, Any?>, agreements: String, privacyCb: CheckBox) {
        AlertDialog.Builder(this)
            .setTitle(settings["privacyAlertTitleContent"] as? String)
            .setMessage(agreements)
            .setPositiveButton(settings["privacyAlertBtnContent"] as? String ?: LOGIN_TEXT) { _, _ ->
                privacyCb.isChecked = true
                if (settings["privacyAlertIsNeedAutoLogin"] == true) business?.verifyNumber()
            }
            .apply { if (settings["privacyAlertCloseBtnShow"] == true) setNegativeButton(CLOSE_TEXT, null) }
            .show()
    }

    /** The app's two agreements and the carrier's, joined by the model's connectors. */
    private fun agreementNames(settings: Map<String, Any?>): String {
        val names = listOfNotNull(
            (settings["appPrivacyOne"] as? Pair<*, *>)?.first as? String,
            (settings["appPrivacyTwo"] as? Pair<*, *>)?.first as? String,
        ).toMutableList()
        val operatorIndex = (settings["privacyOperatorIndex"] as? Int ?: 0).coerceIn(0, names.size)
        names.add(operatorIndex, OPERATOR_AGREEMENT)
        @Suppress("UNCHECKED_CAST")
        val connectors = settings["privacyConectTexts"] as? List<String> ?: emptyList()
        return names.mapIndexed { i, name -> if (i == 0) name else connectors.getOrElse(i - 1) { "" } + name }
            .joinToString("")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        business?.cancelScene() ?: finish()
    }

    private companion object {
        const val LOGIN_TEXT = "本机号码一键登录"
        const val CLOSE_TEXT = "关闭"
        const val PRIVACY_TOAST = "请先阅读并同意服务条款"
        const val OPERATOR_AGREEMENT = "《中国移动认证服务条款》"
    }
}
