/*
 * Carries the orderId and orderSn returned for a generated trial order; either may be absent and
 * defaults to null.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TrialOrderGenerateResponse(
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("orderSn") val orderSn: String? = null
)
