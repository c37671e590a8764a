package com.dallalix.mystery.ui.profile.logistics

import com.dallalix.mystery.data.remote.model.response.LogisticsTrackResponse

/** 物流详情页 UI 状态 */
data class LogisticsDetailUiState(
    val track: LogisticsTrackResponse? = null,
    val loading: Boolean = false,
    val error: String? = null,
)
