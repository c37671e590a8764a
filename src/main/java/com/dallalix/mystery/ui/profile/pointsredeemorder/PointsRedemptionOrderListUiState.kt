package com.dallalix.mystery.ui.profile.pointsredeemorder

import com.dallalix.mystery.data.remote.model.response.PointsRedemptionAppPageItemResponse

/**
 * currentPage stays 0 until a page loads; pages and total mirror the last successful response.
 */
data class PointsRedemptionOrderListUiState(
    val list: List<PointsRedemptionAppPageItemResponse> = emptyList(),
    val currentPage: Long = 0,
    val pages: Long = 0,
    val total: Long = 0,
    /** True while fetching first page or refresh */
    val loading: Boolean = false,
    /** True while fetching next pages (not the first page) */
    val loadMore: Boolean = false,
    val error: String? = null,
)
