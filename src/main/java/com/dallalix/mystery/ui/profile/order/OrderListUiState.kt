/*
 * Holds one snapshot of the paged order list: the loaded rows, the paging counters, the two
 * loading flags and the last error message.
 */
package com.dallalix.mystery.ui.profile.order

import com.dallalix.mystery.data.remote.model.response.OrderAppPageItemResponse

data class OrderListUiState(
    val list: List<OrderAppPageItemResponse> = emptyList(),
    /** 当前已加载到的页码，0 表示尚未成功拉取任何一页 */
    val currentPage: Long = 0,
    val pages: Long = 0,
    val total: Long = 0,
    val loading: Boolean = false,
    val loadMore: Boolean = false,
    val error: String? = null,
)
