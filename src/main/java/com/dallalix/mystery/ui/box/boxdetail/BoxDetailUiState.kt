/*
 * Three screen states for loading one box's details, where Success holds the loaded box info and
 * Error holds display text.
 */
package com.dallalix.mystery.ui.box.boxdetail

import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse

/** 盲盒详情 UI 状态。 */
sealed interface BoxDetailUiState {
    data object Loading : BoxDetailUiState
    data class Success(val boxInfo: BoxInfoResponse) : BoxDetailUiState
    data class Error(val message: String) : BoxDetailUiState
}
