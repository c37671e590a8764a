/*
 * Attaches the stored access token to outgoing requests and passes marked requests through without
 * one. It then inspects the final response, after any authenticator retry, and reports a 401 on a
 * request that carried a token through AuthEventBus, once per intercepted call.
 */
package com.dallalix.mystery.data.remote.core.interceptor

import com.dallalix.mystery.data.remote.core.event.AuthEvent
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * 认证拦截器
 *
 * - 带有 `No-Authentication` 请求头的请求：移除该请求头，不携带 Token 直接发送
 * - 其他请求：本地存在 Token 时添加 `Authorization: Bearer <token>`
 * - 携带 Token 的请求最终仍返回 401（TokenAuthenticator 刷新失败、Token 已被清除）时，
 *   通过 [AuthEventBus] 发出 [AuthEvent.Unauthorized]，由导航层跳转登录页
 */
class AuthInterceptor @Inject constructor(
    private val tokenManager: TokenManager,
    private val authEventBus: AuthEventBus
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 无需认证的接口：去掉标记头后直接放行
        if (request.header(NO_AUTHENTICATION) != null) {
            // The marker header is stripped before sending, and these responses skip the 401 check
            // entirely.
            return chain.proceed(
                request.newBuilder()
                    .removeHeader(NO_AUTHENTICATION)
                    .build()
            )
        }

        // OkHttp 在后台线程执行拦截器，这里同步读取本地 Token
        val token = runBlocking { tokenManager.accessToken.first() }
        // A null or blank token sends the request unchanged and later prevents the Unauthorized
        // event.
        val authenticatedRequest = if (token.isNullOrBlank()) {
            request
        } else {
            request.newBuilder()
                .header(AUTHORIZATION, "Bearer $token")
                .build()
        }

        // 应用拦截器拿到的是 Authenticator 重试之后的最终响应
        val response = chain.proceed(authenticatedRequest)
        // Checks the token read before sending, so a 401 on an anonymous request does not force a
        // new login.
        if (response.code == 401 && !token.isNullOrBlank()) {
            authEventBus.emit(AuthEvent.Unauthorized)
        }
        return response
    }

    private companion object {
        const val NO_AUTHENTICATION = "No-Authentication"
        const val AUTHORIZATION = "Authorization"
    }
}
