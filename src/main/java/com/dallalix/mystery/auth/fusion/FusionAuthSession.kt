/*
 * Runs a guest's fusion login in order: fetch and cache an auth token and scheme code, build a
 * FusionSdkIntegration, and start it on the main thread. It hands the integration a bridge through
 * which the SDK asks for fresh tokens, submits verify tokens and reports success, errors and
 * closing. Results leave only through shared flows: login success, error messages, a scene closed
 * without login, and failures before the SDK starts. The token cache is guarded by prefetchMutex,
 * and a successful login or a logout clears it so the next attempt fetches anew.
 */
package com.dallalix.mystery.auth.fusion

import android.app.Activity
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.FusionAuthTokenRequest
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val DEFAULT_FUSION_SERVICE_URL = "https://static.sample-app.example/privacy_policy.html"
private const val DEFAULT_FUSION_PRIVACY_URL = "https://static.sample-app.example/privacy_policy.html"

/**
 * 融合认证会话：访客预取 SDK 参数、与 [FusionSdkIntegration] 生命周期、登录后清理。
 * 对外只暴露登录结果与错误流。
 */
@Singleton
class FusionAuthSession @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val configManager: ConfigManager,
    private val applicationScope: CoroutineScope
) {

    /**
     * Guards cachedTokens and, in the prefetch and logout paths, lastIssuedFusionAuthToken.
     */
    private val prefetchMutex = Mutex()

    private var cachedTokens: CachedFusionTokens? = null
    /**
     * Latest token from either fetch path; it survives login so fetchSdkAuthToken can still return
     * it once the user is logged in.
     */
    private var lastIssuedFusionAuthToken: String? = null
    private var fusionIntegration: FusionSdkIntegration? = null
    /** 本会话是否已通过融合登录（用于区分用户取消与登录成功后的会话结束回调）。 */
    private var fusionLoginSucceededThisSession = false

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted while none are collecting is lost.
     */
    private val _loginResult = MutableSharedFlow<Boolean>()
    val loginResult: SharedFlow<Boolean> = _loginResult.asSharedFlow()

    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = _errorFlow.asSharedFlow()

    /**
     * 融合会话结束且本次会话未登录成功时触发。
     */
    private val _sceneDismissedWithoutLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sceneDismissedWithoutLogin: SharedFlow<Unit> = _sceneDismissedWithoutLogin.asSharedFlow()

    /**
     * 融合登录在初始化 SDK 之前失败（未取到凭据、找不到 SDK 或初始化异常）时触发。
     */
    private val _autoStartPreflightFailed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val autoStartPreflightFailed: SharedFlow<Unit> = _autoStartPreflightFailed.asSharedFlow()

    /** 登出时释放融合 UI 并清除缓存的凭据；返回时两者都已完成。 */
    suspend fun onUserLoggedOut() {
        disposeFusionUi()
        prefetchMutex.withLock {
            cachedTokens = null
            lastIssuedFusionAuthToken = null
        }
    }

    /**
     * 获取访客凭据后，在主线程初始化融合 SDK。
     */
    fun startFusionLogin(activity: Activity) {
        fusionLoginSucceededThisSession = false
        fusionIntegration?.destroy()
        fusionIntegration = null
        applicationScope.launch {
            // Failing here means the user is already logged in, the request failed, or the token
            // or scheme was blank; no SDK is built.
            if (!ensureFusionTokens()) {
                _errorFlow.emit("获取鉴权 Token 失败")
                _autoStartPreflightFailed.emit(Unit)
                return@launch
            }
            val tokens = cachedTokens!!
            // Building the integration is where a missing SDK class surfaces, as
            // ClassNotFoundException.
            val integration = try {
                FusionSdkIntegration()
            } catch (_: ClassNotFoundException) {
                _errorFlow.emit("未找到融合认证 SDK，请将控制台下载的 AAR 放入 app/libs 目录")
                _autoStartPreflightFailed.emit(Unit)
                return@launch
            } catch (e: Throwable) {
                _errorFlow.emit(e.message ?: "融合认证初始化失败")
                _autoStartPreflightFailed.emit(Unit)
                return@launch
            }
            integration.setBridge(createBridge())
            fusionIntegration = integration
            // The SDK is initialised with the activity on the main thread.
            withContext(Dispatchers.Main) {
                integration.initSdk(activity, tokens.schemeCode, tokens.authToken)
            }
        }
    }

    /** 销毁当前的融合 SDK 实例。 */
    fun disposeFusionUi() {
        fusionIntegration?.destroy()
        fusionIntegration = null
    }

    private suspend fun ensureFusionTokens(): Boolean = prefetchMutex.withLock {
        // A cached pair is reused without a request, so repeated starts as a guest fetch only
        // once.
        if (cachedTokens != null) return true
        prefetchGuestFusionTokenLocked()
    }

    /**
     * The caller must hold prefetchMutex. Returns false for a logged-in user without asking the
     * server; otherwise both fields must be non-blank to be cached, so a reply with token "x" but
     * a blank scheme caches nothing.
     */
    private suspend fun prefetchGuestFusionTokenLocked(): Boolean {
        if (authRepository.isLoggedIn()) return false
        val result = authRepository.fetchFusionAuthToken(FusionAuthTokenRequest("Android"))
        if (result is NetworkResult.Success) {
            val token = result.data?.authToken
            val scheme = result.data?.schemeCode
            if (!token.isNullOrBlank() && !scheme.isNullOrBlank()) {
                cachedTokens = CachedFusionTokens(token, scheme)
                lastIssuedFusionAuthToken = token
                return true
            }
        }
        return false
    }

    private fun createBridge(): FusionAuthBridge = object : FusionAuthBridge {
        override suspend fun fetchSdkAuthToken(): String {
            // Once the user is logged in no new token is requested; the last issued one, or an
            // empty string, is returned.
            if (authRepository.isLoggedIn()) {
                return lastIssuedFusionAuthToken.orEmpty()
            }
            val result = authRepository.fetchFusionAuthToken(FusionAuthTokenRequest("Android"))
            val newToken = if (result is NetworkResult.Success) {
                result.data?.authToken.orEmpty()
            } else {
                ""
            }
            // A blank result keeps the previous last issued token and is reported as an error, yet
            // it is still returned to the SDK.
            if (newToken.isNotBlank()) {
                lastIssuedFusionAuthToken = newToken
            }
            if (newToken.isBlank()) {
                withContext(Dispatchers.Main) {
                    _errorFlow.emit("鉴权 Token 更新失败")
                }
            }
            return newToken
        }

        override suspend fun submitVerifyToken(verifyToken: String): Boolean {
            // Only Error results post a message; other non-success results return false quietly.
            return when (val result = authRepository.loginWithFusionVerifyToken(verifyToken)) {
                is NetworkResult.Success -> true
                is NetworkResult.Error -> {
                    withContext(Dispatchers.Main) {
                        _errorFlow.emit(result.message ?: "登录失败")
                    }
                    false
                }
                else -> false
            }
        }

        override fun onFusionLoginSucceeded() {
            // Set synchronously before the cleanup coroutine runs, so a later scene-closed
            // callback does not report a dismissal without login.
            fusionLoginSucceededThisSession = true
            applicationScope.launch {
                prefetchMutex.withLock {
                    cachedTokens = null
                }
                disposeFusionUi()
                // A failed user data fetch is reported, but loginResult still emits true
                // afterwards.
                when (val fetchResult = userRepository.fetchAndSaveUserData()) {
                    is NetworkResult.Success -> Unit
                    is NetworkResult.Error -> {
                        _errorFlow.emit(fetchResult.message ?: "获取用户信息失败")
                    }
                    else -> Unit
                }
                _loginResult.emit(true)
            }
        }

        override fun onFusionError(message: String) {
            applicationScope.launch {
                _errorFlow.emit(message)
            }
        }

        override fun onFusionSceneClosed() {
            applicationScope.launch {
                // The flag is reset only by startFusionLogin, so closes after a successful login
                // in the same session emit nothing.
                if (!fusionLoginSucceededThisSession) {
                    _sceneDismissedWithoutLogin.emit(Unit)
                }
            }
        }

        override fun fusionAuthPrivacyUrls(): FusionAuthPrivacyUrls {
            val config = configManager.config.value
            // An absent config or an empty URL falls back to the built-in default.
            val service = config?.serviceAgreementUrl?.takeIf { it.isNotEmpty() }
                ?: DEFAULT_FUSION_SERVICE_URL
            val privacy = config?.privacyPolicyUrl?.takeIf { it.isNotEmpty() }
                ?: DEFAULT_FUSION_PRIVACY_URL
            return FusionAuthPrivacyUrls(service, privacy)
        }
    }
}
