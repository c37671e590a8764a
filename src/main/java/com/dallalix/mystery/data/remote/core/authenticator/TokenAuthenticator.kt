package com.dallalix.mystery.data.remote.core.authenticator

import com.dallalix.mystery.data.remote.core.manager.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Token 认证器
 *
 * 收到 401 时由 OkHttp 调用：刷新 Access Token 后用新 Token 重试一次原请求。
 * 返回 null 表示放弃重试，401 响应将原样返回给调用方。
 */
class TokenAuthenticator(
    private val tokenManager: TokenManager
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // 请求未携带 Token（如无需认证的接口），刷新没有意义
        if (response.request.header(AUTHORIZATION) == null) {
            return null
        }
        // 已经用新 Token 重试过一次仍为 401，不再重试
        if (response.priorResponse != null) {
            return null
        }

        // 刷新被拒时 TokenManager 会清除本地 Token 并返回 null；刷新请求网络失败时抛出 IOException，原请求以网络错误结束
        val newAccessToken = runBlocking { tokenManager.getNewAccessToken() } ?: return null

        return response.request.newBuilder()
            .header(AUTHORIZATION, "Bearer $newAccessToken")
            .build()
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
