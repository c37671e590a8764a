/*
 * Holds one snapshot of the paged point order screen: loaded rows, paging counters, load flags and
 * an error message.
 */
package com.dallalix.mystery.ui.profile.pointorder

import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse

data class PointOrderListUiState(
    val list: List<PointOrderAppPageItemResponse> = emptyList(),
    val currentPage: Long = 0,
    val pages: Long = 0,
    val total: Long = 0,
    val loading: Boolean = false,
    val loadMore: Boolean = false,
    val error: String? = null
)
