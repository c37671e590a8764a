/*
 * Holds one optional status value for a coupon list request, named "status" when serialized by
 * Gson.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class CouponListRequest(
    @SerializedName("status") val status: Int? = null,
)
