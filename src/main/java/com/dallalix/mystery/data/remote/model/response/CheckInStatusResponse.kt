/*
 * Holds the check-in state for today, which Gson fills from JSON keys with the same names as its
 * fields.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as the result model plus checkedInToday, and any missing key keeps its false
 * or zero default.
 */
data class CheckInStatusResponse(
    @SerializedName("checkedInToday")
    val checkedInToday: Boolean = false,

    @SerializedName("continuousDays")
    val continuousDays: Int = 0,

    @SerializedName("canClaimReward")
    val canClaimReward: Boolean = false,

    @SerializedName("rewardAmount")
    val rewardAmount: Int = 0
)
