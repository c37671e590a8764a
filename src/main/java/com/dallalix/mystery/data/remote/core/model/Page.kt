package com.dallalix.mystery.data.remote.core.model

/**
 * 盲盒分页数据
 */
data class Page<T>(
    val list: List<T>,
    val total: Long = 0,
    val pages: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0
)
