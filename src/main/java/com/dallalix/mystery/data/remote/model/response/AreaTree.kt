/*
 * Gson parses a nested area hierarchy into these nodes, each holding its sub-areas in a nullable
 * children list.
 */
package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class AreaTree(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("children")
    val children: List<AreaTree>?
)
