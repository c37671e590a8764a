// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the SMS-code page that
// the login template falls back to when the device has no SIM number. It has no views of its own:
// the app lays out the page through onSMSCodeVerifyUICustomView and drives it through
// AlicomFusionVerifyCodeView. Back leaves the template.
package com.alicom.fusion.auth.smsauth

import android.app.Activity
import android.os.Bundle
import com.alicom.fusion.auth.AlicomFusionBusiness

class FusionSmsActivity : Activity() {
    private var business: AlicomFusionBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scene = AlicomFusionBusiness.running ?: run {
            finish()
            return
        }
        business = scene
        scene.onSmsPageCreated(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        business?.cancelScene() ?: finish()
    }
}
