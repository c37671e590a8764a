/*
 * Paging and status filter for a point-order list query, with every field optional.
 */
package com.dallalix.mystery.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PointOrderAppPageRequest(
    @SerializedName("pageNum") val pageNum: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("status") val status: String? = null
)
