// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth), which no package
// registry serves. It runs the login template as the SDK does: it answers token auth, then opens the
// one-tap number page (when the device has a SIM number, read from the system property
// "fusion.simNumber") or else the SMS-code page, hands each page to the app's UI callback to
// customise, and has the carrier (FusionCarrier) verify the number or the SMS code. A verified
// number ends in onVerifySuccess with a verify token; the app's answer (continueSceneWithTemplateId)
// closes the page and finishes the template.
package com.alicom.fusion.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.numberauth.FusionNumberAuthActivity
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.smsauth.FusionSmsActivity
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import kotlin.concurrent.thread

class AlicomFusionBusiness {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var schemeCode: String? = null
    private var token: AlicomFusionAuthToken? = null
    private var callBack: AlicomFusionAuthCallBack? = null
    private var templateId: String? = null
    private var uiCallBack: AlicomFusionAuthUICallBack? = null
    /** The number page's options, filled by the app's UI callback before the page opens. */
    internal var numberAuthModel: FusionNumberAuthModel? = null
        private set
    /** The SIM number that the number page verifies. */
    internal var simNumber: String? = null
        private set
    /** The scene's page that is open now. */
    private var page: Activity? = null

    /** Keeps the token and answers through the auth callback, which may be set right after. */
    fun initWithToken(context: Context, schemeCode: String, token: AlicomFusionAuthToken) {
        this.context = context.applicationContext ?: context
        this.schemeCode = schemeCode
        this.token = token
        authenticateToken()
    }

    fun setAlicomFusionAuthCallBack(callBack: AlicomFusionAuthCallBack) {
        this.callBack = callBack
    }

    /** Replaces the token (after onSDKTokenAuthFailure) and answers as initWithToken does. */
    fun updateToken(token: AlicomFusionAuthToken) {
        this.token = token
        authenticateToken()
    }

    /**
     * Opens the template's first page over [activity]: the number page when the device has a SIM
     * number, else the SMS-code page, where the user types the number.
     */
    fun startSceneWithTemplateId(activity: Activity, templateId: String, uiCallBack: AlicomFusionAuthUICallBack) {
        this.templateId = templateId
        this.uiCallBack = uiCallBack
        running = this
        simNumber = System.getProperty(SIM_NUMBER_PROPERTY)?.takeIf { it.isNotBlank() }
        if (simNumber != null) {
            val model = FusionNumberAuthModel()
            uiCallBack.onPhoneNumberVerifyUICustomView(templateId, NODE_NUMBER_AUTH, model)
            numberAuthModel = model
            activity.startActivity(Intent(activity, FusionNumberAuthActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, FusionSmsActivity::class.java))
        }
    }

    /** Ends the scene without finishing the template: its page closes, no callback follows. */
    fun stopSceneWithTemplateId(templateId: String) {
        if (templateId != this.templateId) return
        endScene()
    }

    /**
     * The app's answer to onVerifySuccess: true finishes the template (the page closes, then
     * onTemplateFinish), false keeps the page open for another try.
     */
    fun continueSceneWithTemplateId(templateId: String, isSuccess: Boolean) {
        if (templateId != this.templateId || !isSuccess) return
        val cb = callBack
        endScene()
        cb?.onTemplateFinish(AlicomFusionEvent(CODE_TEMPLATE_SUCCESS, "认证成功"))
    }

    fun destory() {
        mainHandler.removeCallbacksAndMessages(null)
        endScene()
        callBack = null
        token = null
        schemeCode = null
        context = null
    }

    /** A page opened by this scene reports itself; it is closed with the scene. */
    internal fun onPageCreated(activity: Activity) {
        page = activity
    }

    /** The SMS-code page is open: the app customises it through its UI callback. */
    internal fun onSmsPageCreated(activity: FusionSmsActivity) {
        onPageCreated(activity)
        val tid = templateId ?: return
        uiCallBack?.onSMSCodeVerifyUICustomView(tid, NODE_VERIFY_CODE, true, AlicomFusionVerifyCodeView(activity, this))
    }

    /** The user left the page (Back): the template finishes without a verification. */
    internal fun cancelScene() {
        val cb = callBack
        endScene()
        cb?.onTemplateFinish(AlicomFusionEvent(CODE_USER_CANCEL, "用户取消"))
    }

    /** One-tap on the number page: the carrier verifies the SIM number. */
    internal fun verifyNumber() {
        verify(simNumber, null)
    }

    /** Sends an SMS code to [phone] through the carrier; a refusal is reported as a failed verification. */
    internal fun sendSmsCode(phone: String) {
        thread {
            val result = runCatching { FusionCarrier.sendSmsCode(phone) }
            result.exceptionOrNull()?.let { e -> mainHandler.post { reportFailure(e) } }
        }
    }

    /** The carrier checks [code] against the one it sent to [phone]. */
    internal fun verifySmsCode(phone: String?, code: String) {
        verify(phone, code)
    }

    private fun verify(phone: String?, code: String?) {
        val authToken = token?.value.orEmpty()
        thread {
            val result = runCatching { FusionCarrier.verify(authToken, phone, code) }
            mainHandler.post {
                val cb = callBack ?: return@post
                result.fold(
                    onSuccess = { verifyToken -> cb.onVerifySuccess(verifyToken, null, null) },
                    onFailure = { e -> reportFailure(e) }
                )
            }
        }
    }

    private fun reportFailure(e: Throwable) {
        val msg = e.message ?: "认证失败"
        callBack?.onVerifyFailed(AlicomFusionEvent(CODE_VERIFY_FAILED, msg), msg)
    }

    /** Closes the open page and forgets the running template. */
    private fun endScene() {
        page?.let { p -> p.runOnUiThread { if (!p.isFinishing) p.finish() } }
        page = null
        templateId = null
        uiCallBack = null
        numberAuthModel = null
        if (running === this) running = null
    }

    /** Posted so that a callback set after initWithToken still hears the result. */
    private fun authenticateToken() {
        mainHandler.post {
            val cb = callBack ?: return@post
            val current = token ?: return@post
            if (current.value.isNotBlank()) {
                cb.onSDKTokenAuthSuccess()
            } else {
                cb.onSDKTokenAuthFailure(current, AlicomFusionEvent(ERROR_TOKEN_EMPTY, "SDK auth token is empty"))
            }
        }
    }

    internal companion object {
        /** The scene whose pages are open; the pages find it here when they are created. */
        @Volatile
        var running: AlicomFusionBusiness? = null
            private set

        const val SIM_NUMBER_PROPERTY = "fusion.simNumber"
        const val NODE_NUMBER_AUTH = "AlicomFusionNodeNameNumberAuth"
        const val NODE_VERIFY_CODE = "AlicomFusionNodeNameVerifyCodeAuth"
        const val ERROR_TOKEN_EMPTY = "STUB_TOKEN_EMPTY"
        const val CODE_TEMPLATE_SUCCESS = "STUB_TEMPLATE_SUCCESS"
        const val CODE_USER_CANCEL = "STUB_USER_CANCEL"
        const val CODE_VERIFY_FAILED = "STUB_VERIFY_FAILED"
    }
}
