package com.dallalix.mystery.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * 字典结构体，包含所有字典类型
 * 字典类型包括：income（收入明细），shipperCode（物流公司），logisticsStatus（物流状态）等
 */
data class Dicts(
    @SerializedName("income")
    val income: List<DictItem>,

    @SerializedName("shipperCode")
    val shipperCode: List<DictItem>? = null,

    @SerializedName("logisticsStatus")
    val logisticsStatus: List<DictItem>? = null
)
