/*
 * Body for redeeming points against a member box, written to JSON by Gson under the annotated
 * keys.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PointsRedemptionRedeemRequest(
    @SerializedName("memberBoxId") val memberBoxId: Int,
    @SerializedName("points") val points: Long,
)
