package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 字典项信息，包含所有字典类型的通用字段
 * 字典类型包括：income（收入明细），shipperCode（物流公司），logisticsStatus（物流状态）等
 */
data class DictItem(
    @SerializedName("dictType")
    val dictType: String,
    @SerializedName("dictLabel")
    val dictLabel: String,
    @SerializedName("dictValue")
    val dictValue: String,
    @SerializedName("sortOrder")
    val sortOrder: Int
)
