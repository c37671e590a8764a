/*
 * Keeps the check-in screen's state and runs the three check-in actions against the remote service
 * for the current user. Status is held in one StateFlow that starts as Loading and is first filled
 * from the init block. Each action first asks the auth repository whether the user is logged in.
 * Check-in and reward results are reported as text through a caller-supplied callback, and only
 * their successful outcomes change the shared state.
 */
package com.dallalix.mystery.ui.home.checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.api.CheckInService
import com.dallalix.mystery.data.remote.model.response.CheckInStatusResponse
import com.dallalix.mystery.data.repository.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckInViewModel @Inject constructor(
    private val checkInService: CheckInService,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Mutated only inside viewModelScope coroutines; the UI reads the read-only uiState view.
     */
    private val _uiState = MutableStateFlow<CheckInUiState>(CheckInUiState.Loading)
    val uiState: StateFlow<CheckInUiState> = _uiState.asStateFlow()

    init {
        loadStatus()
    }

    suspend fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    fun loadStatus() {
        viewModelScope.launch {
            // A logged-out user gets NotLoggedIn and no network call is made.
            if (!authRepository.isLoggedIn()) {
                _uiState.value = CheckInUiState.NotLoggedIn
                return@launch
            }

            _uiState.value = CheckInUiState.Loading
            try {
                val response = checkInService.getStatus()
                // A response that reports success but carries null data is still shown as Error,
                // using the server message or a fixed fallback text.
                if (response.isSuccessful && response.data != null) {
                    _uiState.value = CheckInUiState.Success(response.data)
                } else {
                    _uiState.value = CheckInUiState.Error(response.message ?: "获取签到状态失败")
                }
            } catch (e: Exception) {
                // Any thrown exception becomes Error with its message, or fallback text when the
                // message is null.
                _uiState.value = CheckInUiState.Error(e.message ?: "网络错误")
            }
        }
    }

    /**
     * When check-in fails, uiState is left as it was and only the callback hears about it.
     */
    fun doCheckIn(onResult: (String) -> Unit) {
        viewModelScope.launch {
            if (!authRepository.isLoggedIn()) {
                onResult("请先登录")
                return@launch
            }

            try {
                val response = checkInService.checkIn()
                if (response.isSuccessful && response.data != null) {
                    val result = response.data
                    // The status is rebuilt from the check-in result with checkedInToday set to
                    // true, rather than fetched again.
                    _uiState.value = CheckInUiState.Success(
                        CheckInStatusResponse(
                            checkedInToday = true,
                            continuousDays = result.continuousDays,
                            canClaimReward = result.canClaimReward,
                            rewardAmount = result.rewardAmount
                        )
                    )
                    // With continuousDays = 5 the success message contains "5 天".
                    onResult("签到成功！已连续签到 ${result.continuousDays} 天")
                } else {
                    onResult(response.message ?: "签到失败")
                }
            } catch (e: Exception) {
                onResult(e.message ?: "网络错误")
            }
        }
    }

    fun claimReward(onResult: (String) -> Unit) {
        viewModelScope.launch {
            if (!authRepository.isLoggedIn()) {
                onResult("请先登录")
                return@launch
            }

            try {
                val response = checkInService.claimReward()
                if (response.isSuccessful && response.data != null) {
                    // loadStatus launches its own coroutine without waiting, so onResult below can
                    // run before the refreshed state arrives.
                    loadStatus() // 刷新状态
                    // The data is passed to onResult as the message text itself.
                    onResult(response.data ?: "领取成功")
                } else {
                    onResult(response.message ?: "领取失败")
                }
            } catch (e: Exception) {
                onResult(e.message ?: "网络错误")
            }
        }
    }
}
