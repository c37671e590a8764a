/*
 * Envelope decoded from server replies, whose message is read from either the "msg" or the
 * "message" key.
 */
package com.dallalix.mystery.data.remote.core.model

import com.google.gson.annotations.SerializedName

/**
 * 服务端统一响应体：`{"code":200,"msg":"ok","data":...}`，code 为 200 时业务成功
 */
data class ApiResponse<T>(
    val code: Int,
    @SerializedName(value = "msg", alternate = ["message"])
    val message: String,
    val data: T?
) {
    /**
     * Any code other than 200, including other 2xx codes, counts as failure.
     */
    val isSuccessful: Boolean get() = code == 200
}
