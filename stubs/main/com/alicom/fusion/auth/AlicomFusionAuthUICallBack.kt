// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the app's hooks that
// customise the SDK's number-auth, SMS-code and up-SMS pages.
package com.alicom.fusion.auth

import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView

interface AlicomFusionAuthUICallBack {
    fun onPhoneNumberVerifyUICustomView(templateId: String, pageId: String, uiConfig: FusionNumberAuthModel)
    fun onSMSCodeVerifyUICustomView(
        templateId: String,
        pageId: String,
        isInputPhone: Boolean,
        verifyCodeView: AlicomFusionVerifyCodeView
    )
    fun onSMSSendVerifyUICustomView(
        templateId: String,
        pageId: String,
        upSMSView: AlicomFusionUpSMSView,
        sendNumber: String,
        sendContent: String
    )
}
