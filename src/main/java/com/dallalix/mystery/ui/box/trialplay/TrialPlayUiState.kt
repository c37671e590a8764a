/*
 * Models the trial-play screen as one of three states: loading, loaded box info, or an error
 * message.
 */
package com.dallalix.mystery.ui.box.trialplay

import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse

sealed interface TrialPlayUiState {
    data object Loading : TrialPlayUiState
    data class Success(val boxInfo: BoxInfoResponse) : TrialPlayUiState
    data class Error(val message: String) : TrialPlayUiState
}
