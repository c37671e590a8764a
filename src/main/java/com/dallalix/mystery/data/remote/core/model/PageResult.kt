package com.dallalix.mystery.data.remote.core.model

/**
 * 订单、会员盒子分页数据
 */
data class PageResult<T>(
    val list: List<T>,
    val total: Long = 0,
    val pages: Long = 0,
    val pageNum: Long = 0,
    val pageSize: Long = 0
)
