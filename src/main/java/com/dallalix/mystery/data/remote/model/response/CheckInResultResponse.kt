/*
 * Holds a check-in result that Gson fills from JSON keys with the same names as its fields.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any missing key stays zero or false.
 */
data class CheckInResultResponse(
    @SerializedName("continuousDays")
    val continuousDays: Int = 0,

    @SerializedName("canClaimReward")
    val canClaimReward: Boolean = false,

    @SerializedName("rewardAmount")
    val rewardAmount: Int = 0
)
