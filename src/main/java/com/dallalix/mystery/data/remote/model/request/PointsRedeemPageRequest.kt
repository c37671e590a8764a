/*
 * Paging parameters for a JSON request; unset fields stay null, which Gson omits unless configured
 * to serialize nulls.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PointsRedeemPageRequest(
    @SerializedName("pageNum") val pageNum: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
)
