/*
 * Checks the throwable in a fixed order: timeout, other I/O, HTTP status, JSON parsing, then
 * anything else.
 */
package com.dallalix.mystery.data.remote.core.model

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 异常处理器
 *
 * 将网络请求过程中抛出的异常转换为带有用户可读中文提示的 Exception
 */
object ExceptionHandler {

    /**
     * 转换异常
     *
     * SocketTimeoutException 是 IOException 的子类，必须先于 IOException 判断
     *
     * @param throwable 原始异常
     * @return 携带中文提示信息的异常，原始异常作为 cause 保留
     */
    fun handleException(throwable: Throwable): Exception {
        // The first match wins. Example: HTTP 503 falls in 500..599 and gets the busy text, while
        // 418 gets the generic text with its code.
        val message = when (throwable) {
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is IOException -> "网络连接失败，请检查网络设置"
            is HttpException -> when (throwable.code()) {
                401 -> "登录已过期，请重新登录"
                403 -> "没有访问权限"
                404 -> "请求的资源不存在"
                in 500..599 -> "服务器繁忙，请稍后重试"
                else -> "网络请求失败（${throwable.code()}）"
            }
            is JsonParseException -> "数据解析失败"
            else -> "未知错误，请稍后重试"
        }
        // Callers can show the message and still inspect the cause for the original type.
        return Exception(message, throwable)
    }
}
