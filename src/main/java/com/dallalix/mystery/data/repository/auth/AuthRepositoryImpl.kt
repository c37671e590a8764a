/*
 * Implements authentication by sending SMS, login and fusion-token requests to AuthService, each
 * wrapped by BaseRepository's safeApiCall into a NetworkResult. Both login paths share a follow-up
 * step: when the result is a Success with non-null data, they build a TokenEntity from the access
 * and refresh token values and save it through TokenDao. They then return the same result
 * unchanged. isLoggedIn reads back from TokenDao and treats any stored token as logged in.
 */
package com.dallalix.mystery.data.repository.auth

import com.dallalix.mystery.data.local.dao.TokenDao
import com.dallalix.mystery.data.local.entity.TokenEntity
import com.dallalix.mystery.data.remote.api.AuthService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.FusionAuthTokenRequest
import com.dallalix.mystery.data.remote.model.request.FusionAuthVerifyRequest
import com.dallalix.mystery.data.remote.model.request.LoginRequest
import com.dallalix.mystery.data.remote.model.request.SmsRequest
import com.dallalix.mystery.data.remote.model.response.FusionAuthTokenData
import com.dallalix.mystery.data.remote.model.response.LoginResponse
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * 认证仓库实现
 */
class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService,
    private val tokenDao: TokenDao
) : BaseRepository(), AuthRepository {

    override suspend fun sendSms(phoneNumber: String): NetworkResult<Boolean> {
        // 请求发送验证码
        val request = SmsRequest(phoneNumber)
        return safeApiCall {
            authService.sendSms(request)
        }
    }

    override suspend fun login(phoneNumber: String, code: String): NetworkResult<LoginResponse> {
        // 进行登录校验
        val request = LoginRequest(phoneNumber, code)
        val result = safeApiCall {
            authService.login(request)
        }

        // 登录成功时，将 Token 保存到本地
        if (result is NetworkResult.Success) {
            // If a Success carries null data, no token is saved, yet the result is still returned
            // as a success.
            result.data?.let { response ->
                val tokenEntity = TokenEntity(
                    accessToken = response.accessToken.tokenValue,
                    refreshToken = response.refreshToken.tokenValue
                )
                tokenDao.saveToken(tokenEntity)
            }
        }

        return result
    }

    override suspend fun fetchFusionAuthToken(
        request: FusionAuthTokenRequest
    ): NetworkResult<FusionAuthTokenData> {
        // 直接透传请求
        return safeApiCall {
            authService.getFusionAuthToken(request)
        }
    }

    override suspend fun loginWithFusionVerifyToken(verifyToken: String): NetworkResult<LoginResponse> {
        // Follows the same save-on-success flow as login, but the server checks the fusion
        // verifyToken instead of a phone number and code.
        val result = safeApiCall {
            authService.loginWithFusion(FusionAuthVerifyRequest(verifyToken))
        }

        if (result is NetworkResult.Success) {
            result.data?.let { response ->
                val tokenEntity = TokenEntity(
                    accessToken = response.accessToken.tokenValue,
                    refreshToken = response.refreshToken.tokenValue
                )
                tokenDao.saveToken(tokenEntity)
            }
        }

        return result
    }

    /**
     * firstOrNull reads only the first value the token flow emits, so this checks once rather than
     * watching for changes; an empty flow also yields false.
     */
    override suspend fun isLoggedIn(): Boolean {
        // 读取本地是否存在 Token
        return tokenDao.getToken().firstOrNull() != null
    }
}
