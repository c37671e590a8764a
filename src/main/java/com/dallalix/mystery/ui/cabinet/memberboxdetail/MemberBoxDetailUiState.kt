/*
 * Models the detail screen's three display states: Success may carry a null detail, and Error
 * carries display text.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse

sealed interface MemberBoxDetailUiState {
    data object Loading : MemberBoxDetailUiState
    data class Success(val detail: MemberBoxDetailResponse?) : MemberBoxDetailUiState
    data class Error(val message: String) : MemberBoxDetailUiState
}
