package com.dallalix.mystery.data.repository.auth

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.FusionAuthTokenRequest
import com.dallalix.mystery.data.remote.model.response.FusionAuthTokenData
import com.dallalix.mystery.data.remote.model.response.LoginResponse

/**
 * 认证仓库接口
 */
interface AuthRepository {
    /**
     * 向指定手机号发送验证码
     * @param phoneNumber 手机号码
     * @return 发送结果
     */
    suspend fun sendSms(phoneNumber: String): NetworkResult<Boolean>

    /**
     * 使用手机号和验证码登录，Token 将自动入库
     * @param phoneNumber 手机号码
     * @param code 验证码
     * @return LoginResponse 包含 Token
     */
    suspend fun login(phoneNumber: String, code: String): NetworkResult<LoginResponse>

    /**
     * Only fetches the fusion auth token data and returns it as-is; unlike login and
     * loginWithFusionVerifyToken, nothing is written to the local token store here.
     */
    suspend fun fetchFusionAuthToken(
        request: FusionAuthTokenRequest
    ): NetworkResult<FusionAuthTokenData>

    /**
     * 使用 verifyToken 登录，Token 将自动入库
     */
    suspend fun loginWithFusionVerifyToken(verifyToken: String): NetworkResult<LoginResponse>

    /**
     * 检查用户是否已登录
     * @return 如果本地存在 Token 返回 true，否则返回 false
     */
    suspend fun isLoggedIn(): Boolean
}
