package com.dallalix.mystery.data.remote.core.manager

import com.dallalix.mystery.data.local.dao.TokenDao
import com.dallalix.mystery.data.local.entity.TokenEntity
import com.dallalix.mystery.data.remote.api.AuthService
import com.dallalix.mystery.data.remote.model.request.RefreshTokenRequest

import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * There is only one instance, so all callers share one mutex.
 */
@Singleton
class TokenManager @Inject constructor(
    private val tokenDao: TokenDao,
    private val authService: Provider<AuthService>
) {
    // 获取 AccessToken
    val accessToken: Flow<String?> = tokenDao.getToken().map { it?.accessToken }

    // 获取 RefreshToken
    val refreshToken: Flow<String?> = tokenDao.getToken().map { it?.refreshToken }

    // 使用互斥锁确保多线程环境下 Token 刷新的原子性，防止并发刷新
    private val mutex = Mutex()

    /**
     * 保存新的 Token
     */
    suspend fun saveTokens(access: String, refresh: String) {
        tokenDao.saveToken(TokenEntity(accessToken = access, refreshToken = refresh))
    }

    /**
     * 清除数据库中的 Token
     */
    suspend fun clearTokens() {
        tokenDao.clearTokens()
    }

    /**
     * 核心方法：尝试刷新 Access Token
     */
    suspend fun getNewAccessToken(): String? {
        // 先获取当前的 token，用于后续比较
        val currentAccessToken = accessToken.first()

        return mutex.withLock {
            // 检查一下 token 是否在等待锁的过程中被其他线程刷新了
            val refreshedToken = accessToken.first()
            // A changed token after waiting for the lock means another caller already refreshed or
            // cleared it. Return that value, possibly null, instead of spending the refresh token
            // again.
            if (currentAccessToken != refreshedToken) {
                return@withLock refreshedToken
            }

            val currentRefreshToken = refreshToken.first()
            if (currentRefreshToken == null) {
                clearTokens()
                return@withLock null
            }

            try {
                // 调用刷新接口
                val response = authService.get().refreshToken(RefreshTokenRequest(currentRefreshToken))
                val data = response.data
                if (response.isSuccessful && data != null) {
                    val newAccess = data.accessToken.tokenValue
                    val newRefresh = data.refreshToken.tokenValue
                    // Saving inside the lock lets callers queued on the mutex see a changed token
                    // at their check and skip a second refresh.
                    saveTokens(newAccess, newRefresh)
                    newAccess
                } else {
                    clearTokens()
                    null
                }
            } catch (e: IOException) {
                // A failed network call keeps both tokens: the request fails as a network error
                // instead of ending the session. Cancellation propagates as well.
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other thrown error clears both tokens and returns null, just like a rejected
                // response.
                clearTokens()
                null
            }
        }
    }
}
