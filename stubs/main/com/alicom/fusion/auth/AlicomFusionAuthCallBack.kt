// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth): the app's callback for
// token auth, verification results and the end of a scene.
package com.alicom.fusion.auth

import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken

interface AlicomFusionAuthCallBack {
    fun onSDKTokenUpdate(): AlicomFusionAuthToken
    fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken?, event: AlicomFusionEvent?)
    fun onSDKTokenAuthSuccess()
    fun onVerifySuccess(maskToken: String?, requestId: String?, event: AlicomFusionEvent?)
    fun onHalfWayVerifySuccess(
        nodeName: String?,
        maskToken: String?,
        event: AlicomFusionEvent?,
        verifyResult: HalfWayVerifyResult?
    )
    fun onVerifyFailed(event: AlicomFusionEvent?, msg: String?)
    fun onVerifyInterrupt(event: AlicomFusionEvent?)
    fun onAuthEvent(event: AlicomFusionEvent?)
    fun onGetPhoneNumberForVerification(authId: String?, event: AlicomFusionEvent?): String
    fun onTemplateFinish(event: AlicomFusionEvent?)
}
