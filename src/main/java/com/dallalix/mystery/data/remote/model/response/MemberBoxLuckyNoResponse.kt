/*
 * Carries a start and end number for one box contents entry, decoded by Gson from JSON.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * startNo and endNo stay strings, so callers must parse them before comparing them as numbers.
 */
data class MemberBoxLuckyNoResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("boxId") val boxId: Int?,
    @SerializedName("contentsId") val contentsId: Int?,
    @SerializedName("startNo") val startNo: String?,
    @SerializedName("endNo") val endNo: String?,
)
