package com.dallalix.mystery.data.repository.base

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.ExceptionHandler
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import kotlinx.coroutines.CancellationException

private const val TAG = "BaseRepository"

/**
 * Repository 基类
 * 
 * 提供统一的网络请求处理和异常转换
 */
abstract class BaseRepository {
    
    /**
     * 安全地执行网络请求
     * 
     * 自动处理：
     * - 请求过程中抛出的异常（交由 ExceptionHandler 转换）
     * - API 业务错误
     * 
     * @param apiCall 网络请求函数
     * @return NetworkResult 封装的结果（Success 或 Error）
     */
    protected suspend fun <T> safeApiCall(
        apiCall: suspend () -> ApiResponse<T>
    ): NetworkResult<T> {
        // Exceptions thrown by apiCall, other than cancellation, come back as Error instead of
        // propagating, so callers only branch on the result type.
        return try {
            val response = apiCall()
            
            if (response.isSuccessful) {
                // 业务成功：即使 data 为 null，也是成功的
                NetworkResult.Success(response.data)
            } else {
                // 业务失败：使用服务器返回的错误信息
                NetworkResult.Error(response.message)
            }
        } catch (cancellation: CancellationException) {
            // A cancelled caller stops here instead of going on with an Error.
            throw cancellation
        } catch (throwable: Throwable) {
            // 异常：统一处理
            val exception = ExceptionHandler.handleException(throwable)
            // Falls back to fixed text when the converted exception has no message, so Error never
            // carries a null message.
            NetworkResult.Error(exception.message ?: "未知错误")
        }
    }
}
