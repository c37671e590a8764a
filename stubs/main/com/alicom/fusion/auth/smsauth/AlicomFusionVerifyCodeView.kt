// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the SMS-code page
// handed to the app for customisation. The stand-in opens no page, sends no code and checks none.
package com.alicom.fusion.auth.smsauth

import android.app.Activity

class AlicomFusionVerifyCodeView {
    /** The SDK's SMS page once it is open; the stand-in never opens one. */
    val activity: Activity? get() = null

    /** Sends a code to phoneNumber, or to the number the SDK already holds when null. */
    fun sendVerifyCode(phoneNumber: String?) = Unit

    /** Hands the typed code to the SDK, which would answer through onHalfWayVerifySuccess. */
    fun verifyCode(code: String) = Unit
}
