// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the SMS-code page
// handed to the app for customisation. The carrier sends the code and checks it.
package com.alicom.fusion.auth.smsauth

import android.app.Activity
import com.alicom.fusion.auth.AlicomFusionBusiness

class AlicomFusionVerifyCodeView internal constructor(
    /** The SDK's SMS page, open when the app is asked to customise it. */
    val activity: Activity?,
    private val business: AlicomFusionBusiness,
) {
    /** The number the last code went to; the code is checked against it. */
    private var phone: String? = null

    /**
     * Sends a code to phoneNumber, or to the number the SDK already holds when null. The stand-in's
     * SMS page always has the user type the number, so it holds none and null sends nothing.
     */
    fun sendVerifyCode(phoneNumber: String?) {
        val number = phoneNumber ?: return
        phone = number
        business.sendSmsCode(number)
    }

    /** Hands the typed code to the carrier; the result comes through onVerifySuccess or onVerifyFailed. */
    fun verifyCode(code: String) {
        business.verifySmsCode(phone, code)
    }
}
