/*
 * Wraps one AlicomFusionBusiness: initSdk hands it the scheme code and token, and the SDK's
 * callbacks drive the flow from then on. A successful token check starts the login scene once.
 * Verify tokens go to the host through the FusionAuthBridge on an IO scope, and results return to
 * the SDK on the main thread. The scene is stopped and destroyed when the template finishes, on
 * destroy, or when the SMS page exits to the host, and each of these reopens the start gate.
 */
package com.dallalix.mystery.auth.fusion

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

private const val LOG_TAG = "FusionSdkIntegration"
/** 控制台「本机号码认证」模板 id */
private const val TEMPLATE_LOGIN = "100001"
/**
 * Number of failed SMS code checks left unanswered before the SDK is told false; see
 * onHalfWayVerifySuccess.
 */
private const val SMS_HALF_WAY_MAX_SILENT_FAILURES = 3
private const val SDK_TOKEN_FETCH_TIMEOUT_MS = 20_000L
/**
 * Class name of the SDK's SMS page; the exit helpers finish an activity only if it has this class.
 */
private const val FUSION_SMS_ACTIVITY = "com.alicom.fusion.auth.smsauth.FusionSmsActivity"

class FusionSdkIntegration(private val mainHandler: Handler = Handler(Looper.getMainLooper())) {

    private val business = AlicomFusionBusiness()
    /**
     * Runs bridge calls off the main thread; SupervisorJob keeps one failing job from cancelling
     * the others.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var bridge: FusionAuthBridge? = null

    /** 短信验证码半路校验连续失败次数 */
    private var smsHalfWayFailureCount = 0

    fun setBridge(bridge: FusionAuthBridge) {
        this.bridge = bridge
    }

    /**
     * Makes startLoginScene start at most one scene until the gate is reset.
     */
    private val sceneStarted = AtomicBoolean(false)

    /** 本机号码认证页：启动场景后在回调里处理失败 / 登录成功 */
    fun startLoginScene(activity: Activity) {
        // A second call while a scene is pending or open returns here without posting.
        if (!sceneStarted.compareAndSet(false, true)) return
        mainHandler.post {
            // Without a bridge there are no privacy URLs, so the gate is reopened and nothing
            // starts.
            val bridge = bridge ?: run {
                sceneStarted.set(false)
                return@post
            }
            business.startSceneWithTemplateId(
                activity,
                TEMPLATE_LOGIN,
                FusionUiCallback(activity, bridge.fusionAuthPrivacyUrls())
            )
        }
    }

    fun resetSceneGate() {
        sceneStarted.set(false)
    }

    /**
     * 短信页返回：先 stop + destroy 融合场景，再通知宿主场景已关闭，最后关闭短信页。
     */
    fun exitSmsToHostMain(smsActivity: Activity) {
        mainHandler.post {
            teardownSceneLikeTemplateFinish()
            bridge?.onFusionSceneClosed()
            // The name check closes only the SDK's SMS page, and only if it is not already
            // finishing.
            if (smsActivity.javaClass.name == FUSION_SMS_ACTIVITY &&
                !smsActivity.isFinishing
            ) {
                smsActivity.finish()
            }
        }
    }

    /** 停止并销毁融合场景，重置场景启动标记 */
    private fun teardownSceneLikeTemplateFinish() {
        // Each SDK call is wrapped on its own, so a failing stop still lets destroy run and the
        // gate reset.
        runCatching { business.stopSceneWithTemplateId(TEMPLATE_LOGIN) }
        runCatching { business.destory() }
        sceneStarted.set(false)
    }

    /**
     * 从短信验证码认证页返回本机号码认证页：继续本机号码认证场景，并关闭短信页。
     */
    fun notifySmsBackToNumberAuth(smsActivity: Activity) {
        mainHandler.post {
            runCatching {
                Log.d(LOG_TAG, "notifySmsBackToNumberAuth")
                business.continueSceneWithTemplateId(TEMPLATE_LOGIN, true)
            }
            if (smsActivity.javaClass.name == FUSION_SMS_ACTIVITY &&
                !smsActivity.isFinishing
            ) {
                smsActivity.finish()
            }
        }
    }

    fun initSdk(activity: Activity, schemeCode: String, authToken: String) {
        // A fresh init clears the scene gate and any SMS failure count left from an earlier run.
        sceneStarted.set(false)
        smsHalfWayFailureCount = 0
        business.initWithToken(
            activity.applicationContext,
            schemeCode,
            AlicomFusionAuthToken().apply { setAuthToken(authToken) }
        )
        // The auth callback is registered after initWithToken and keeps the activity used to start
        // scenes later.
        business.setAlicomFusionAuthCallBack(FusionAuthCallback(activity))
    }

    fun destroy() {
        teardownSceneLikeTemplateFinish()
    }

    private inner class FusionAuthCallback(private val activity: Activity) : AlicomFusionAuthCallBack {

        /**
         * The SDK expects a token as the return value, so its calling thread is blocked until the
         * bridge answers or 20 s pass. A missing bridge or a timeout yields an empty token, and a
         * timeout is also reported as an error.
         */
        override fun onSDKTokenUpdate(): AlicomFusionAuthToken {
            val bridge = bridge ?: return AlicomFusionAuthToken().apply { setAuthToken("") }
            return runBlocking(Dispatchers.IO) {
                try {
                    withTimeout(SDK_TOKEN_FETCH_TIMEOUT_MS) {
                        AlicomFusionAuthToken().apply { setAuthToken(bridge.fetchSdkAuthToken()) }
                    }
                } catch (e: TimeoutCancellationException) {
                    bridge.onFusionError("鉴权 Token 更新超时")
                    AlicomFusionAuthToken().apply { setAuthToken("") }
                }
            }
        }

        /**
         * Fetches a replacement in the background and hands it to updateToken on the main thread.
         * A blank result, a timeout or an update failure is reported with the event's message,
         * then the event's text form, then a fixed fallback.
         */
        override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken?, event: AlicomFusionEvent?) {
            val bridge = bridge ?: return
            ioScope.launch {
                val newToken = try {
                    withTimeout(SDK_TOKEN_FETCH_TIMEOUT_MS) {
                        bridge.fetchSdkAuthToken()
                    }
                } catch (e: TimeoutCancellationException) {
                    ""
                }
                mainHandler.post {
                    if (newToken.isNotBlank()) {
                        try {
                            business.updateToken(AlicomFusionAuthToken().apply { setAuthToken(newToken) })
                        } catch (t: Throwable) {
                            Log.w(LOG_TAG, "updateToken after onSDKTokenAuthFailure", t)
                            bridge.onFusionError(event?.errorMsg?.takeIf { it.isNotEmpty() } ?: event?.toString() ?: "融合认证鉴权失败")
                        }
                    } else {
                        bridge.onFusionError(event?.errorMsg?.takeIf { it.isNotEmpty() } ?: event?.toString() ?: "融合认证鉴权失败")
                    }
                }
            }
        }

        override fun onSDKTokenAuthSuccess() {
            startLoginScene(activity)
        }

        /**
         * A null mask token or a missing bridge drops the result silently. Otherwise the scene
         * continues with the server's verdict, and the host hears of the login only on acceptance.
         */
        override fun onVerifySuccess(maskToken: String?, requestId: String?, event: AlicomFusionEvent?) {
            val token = maskToken ?: return
            val bridge = bridge ?: return
            ioScope.launch {
                val ok = bridge.submitVerifyToken(token)
                withContext(Dispatchers.Main) {
                    runCatching { business.continueSceneWithTemplateId(TEMPLATE_LOGIN, ok) }
                    if (ok) bridge.onFusionLoginSucceeded()
                }
            }
        }

        override fun onHalfWayVerifySuccess(
            nodeName: String?,
            maskToken: String?,
            event: AlicomFusionEvent?,
            verifyResult: HalfWayVerifyResult?
        ) {
            // The SDK's pending check is answered through halfWayResult; without it there is
            // nothing to reply to.
            val halfWayResult = verifyResult ?: return
            val bridge = bridge
            ioScope.launch {
                // With no bridge or token the check fails at once and the SMS failure count
                // restarts.
                if (bridge == null || maskToken == null) {
                    withContext(Dispatchers.Main) {
                        smsHalfWayFailureCount = 0
                        halfWayResult.verifyResult(false)
                    }
                    return@launch
                }
                val ok = bridge.submitVerifyToken(maskToken)
                val isSms = nodeName == "AlicomFusionNodeNameVerifyCodeAuth"
                withContext(Dispatchers.Main) {
                    if (ok) {
                        smsHalfWayFailureCount = 0
                        halfWayResult.verifyResult(true)
                    } else {
                        // Only SMS code failures can stay unanswered. Starting from 0, the first
                        // three failures raise the count to 3 without answering, and the fourth
                        // resets it and answers false. Other nodes answer false on their first
                        // failure.
                        if (isSms && smsHalfWayFailureCount < SMS_HALF_WAY_MAX_SILENT_FAILURES) {
                            smsHalfWayFailureCount++
                        } else {
                            smsHalfWayFailureCount = 0
                            halfWayResult.verifyResult(false)
                        }
                    }
                }
            }
        }

        override fun onVerifyFailed(event: AlicomFusionEvent?, msg: String?) {
            runCatching { business.continueSceneWithTemplateId(TEMPLATE_LOGIN, false) }
            // The event message is preferred, then msg, then the event's text form, then a fixed
            // fallback; empty strings are skipped.
            bridge?.onFusionError(
                event?.errorMsg?.takeIf { it.isNotEmpty() } ?: msg?.takeIf { it.isNotEmpty() } ?: event?.toString() ?: "认证失败"
            )
        }

        override fun onVerifyInterrupt(event: AlicomFusionEvent?) = Unit

        override fun onAuthEvent(event: AlicomFusionEvent?) = Unit

        override fun onGetPhoneNumberForVerification(authId: String?, event: AlicomFusionEvent?): String {
            return ""
        }

        /**
         * Posted to the main thread so that teardown and the host callback run there, after which
         * a new login scene may start.
         */
        override fun onTemplateFinish(event: AlicomFusionEvent?) {
            mainHandler.post {
                smsHalfWayFailureCount = 0
                teardownSceneLikeTemplateFinish()
                bridge?.onFusionSceneClosed()
            }
        }
    }

    /**
     * Hands each SDK page to its customiser, with the privacy URLs captured when the scene
     * started.
     */
    private inner class FusionUiCallback(
        private val activity: Activity,
        private val urls: FusionAuthPrivacyUrls
    ) : AlicomFusionAuthUICallBack {

        override fun onPhoneNumberVerifyUICustomView(
            templateId: String,
            pageId: String,
            uiConfig: FusionNumberAuthModel
        ) {
            FusionNumberAuthUiCustomizer.apply(activity, uiConfig, urls)
        }

        override fun onSMSCodeVerifyUICustomView(
            templateId: String,
            pageId: String,
            isInputPhone: Boolean,
            verifyCodeView: AlicomFusionVerifyCodeView
        ) {
            // Switching from the SMS page to one-tap login leaves the whole scene and returns to
            // the host, rather than resuming number auth.
            FusionSmsAuthUiCustomizer.apply(
                activity,
                verifyCodeView,
                isInputPhone,
                urls,
                onSwitchToFusionOneClick = { smsActivity -> exitSmsToHostMain(smsActivity) }
            )
        }

        override fun onSMSSendVerifyUICustomView(
            templateId: String,
            pageId: String,
            upSMSView: AlicomFusionUpSMSView,
            sendNumber: String,
            sendContent: String
        ) {
        }
    }
}
