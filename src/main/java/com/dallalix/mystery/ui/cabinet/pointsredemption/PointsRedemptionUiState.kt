/*
 * Models the points redemption screen as idle, redeeming, loading box detail, or failed with a
 * message to show.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption

sealed interface PointsRedemptionUiState {
    data object Idle : PointsRedemptionUiState          // 页面静止，等待用户输入
    data object Loading : PointsRedemptionUiState       // 兑换请求中
    data object LoadingDetail : PointsRedemptionUiState // 详情加载中
    data class Error(val message: String) : PointsRedemptionUiState
}
