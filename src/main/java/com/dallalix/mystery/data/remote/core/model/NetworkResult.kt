/*
 * Three-state request result: Success may carry null data, Error holds only text, and Loading
 * carries nothing.
 */
package com.dallalix.mystery.data.remote.core.model

/**
 * 网络请求结果
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T?) : NetworkResult<T>()
    data class Error(val message: String) : NetworkResult<Nothing>()
    class Loading : NetworkResult<Nothing>()
}
