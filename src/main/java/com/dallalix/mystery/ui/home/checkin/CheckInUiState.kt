/*
 * Closed set of check-in screen states, so a when over them needs no else branch.
 */
package com.dallalix.mystery.ui.home.checkin

import com.dallalix.mystery.data.remote.model.response.CheckInStatusResponse

/** 每日签到页 UI 状态。 */
sealed interface CheckInUiState {
    /** 正在加载签到状态 */
    data object Loading : CheckInUiState

    /** 未登录，不请求签到状态 */
    data object NotLoggedIn : CheckInUiState

    /** 签到状态 */
    data class Success(val status: CheckInStatusResponse) : CheckInUiState

    /**
     * Carries the text shown above the retry button.
     */
    data class Error(val message: String) : CheckInUiState
}
