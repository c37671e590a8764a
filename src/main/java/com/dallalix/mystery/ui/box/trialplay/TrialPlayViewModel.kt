/*
 * Reads the box id from the navigation route, loads that box's details through the box repository,
 * and publishes the result as a UI state flow that starts at Loading. Loading runs once on
 * construction and can be rerun with getBoxDetail, which resets to Loading first.
 */
package com.dallalix.mystery.ui.box.trialplay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.navigation.TrialPlayRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 尝玩页 ViewModel
 *
 * 从路由参数获取boxId，加载盲盒详情数据。
 */
@HiltViewModel
class TrialPlayViewModel @Inject constructor(
    private val boxRepository: BoxRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Declared above init, together with boxId and _uiState, so all three are set before init
     * calls getBoxDetail.
     */
    private val route: TrialPlayRoute = savedStateHandle.toRoute<TrialPlayRoute>()

    val boxId: Int = route.boxId

    private val _uiState = MutableStateFlow<TrialPlayUiState>(TrialPlayUiState.Loading)
    val uiState: StateFlow<TrialPlayUiState> = _uiState.asStateFlow()

    init {
        getBoxDetail()
    }

    suspend fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    fun getBoxDetail() {
        viewModelScope.launch {
            _uiState.value = TrialPlayUiState.Loading
            try {
                val response = boxRepository.getBoxDetail(boxId)
                // A successful response with null data also counts as failure, showing the server
                // message or a default text.
                if (response.isSuccessful && response.data != null) {
                    _uiState.value = TrialPlayUiState.Success(response.data)
                } else {
                    _uiState.value = TrialPlayUiState.Error(
                        message = response.message ?: "获取详情失败"
                    )
                }
            } catch (e: Exception) {
                // A thrown exception becomes an Error state, using a default text when the
                // exception has no message.
                _uiState.value = TrialPlayUiState.Error(
                    message = e.message ?: "网络错误"
                )
            }
        }
    }

}
