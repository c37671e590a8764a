// Stand-in for the Alibaba fusion number-auth SDK (com.alicom.fusion.auth), which no package
// registry serves. It keeps the token, callbacks and running template, and answers token auth; it
// shows no auth pages and never produces a verify token (the sign-in flow comes later).
package com.alicom.fusion.auth

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken

class AlicomFusionBusiness {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var schemeCode: String? = null
    private var token: AlicomFusionAuthToken? = null
    private var callBack: AlicomFusionAuthCallBack? = null
    private var templateId: String? = null
    private var uiCallBack: AlicomFusionAuthUICallBack? = null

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

    /** Keeps the running template and its UI callback; the stand-in opens no page for it. */
    fun startSceneWithTemplateId(activity: Activity, templateId: String, uiCallBack: AlicomFusionAuthUICallBack) {
        this.templateId = templateId
        this.uiCallBack = uiCallBack
    }

    fun stopSceneWithTemplateId(templateId: String) {
        if (templateId != this.templateId) return
        this.templateId = null
        uiCallBack = null
    }

    /** Answers a pending verification. The stand-in never asks for one, so there is none to go on. */
    fun continueSceneWithTemplateId(templateId: String, isSuccess: Boolean) = Unit

    fun destory() {
        mainHandler.removeCallbacksAndMessages(null)
        templateId = null
        uiCallBack = null
        callBack = null
        token = null
        schemeCode = null
        context = null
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

    private companion object {
        const val ERROR_TOKEN_EMPTY = "STUB_TOKEN_EMPTY"
    }
}
