/*
 * Loads one box's details for its screen and exposes the result as a read-only state flow. The box
 * id comes from the navigation route stored in saved state. The first load starts in init, and
 * getBoxDetail can be called again to retry; each call resets the state to Loading before sending
 * the request.
 */
package com.dallalix.mystery.ui.box.boxdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.navigation.BoxDetailRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BoxDetailViewModel @Inject constructor(
    private val boxRepository: BoxRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The route is decoded once from the navigation arguments, and its box id decides which box is
     * fetched.
     */
    private val route = savedStateHandle.toRoute<BoxDetailRoute>()
    val boxId: Int = route.boxId

    private val _uiState = MutableStateFlow<BoxDetailUiState>(BoxDetailUiState.Loading)
    val uiState: StateFlow<BoxDetailUiState> = _uiState.asStateFlow()

    init {
        getBoxDetail()
    }

    /**
     * Forwards to the auth repository and does not change uiState; it suspends, so callers must
     * use a coroutine.
     */
    suspend fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    fun getBoxDetail() {
        viewModelScope.launch {
            _uiState.value = BoxDetailUiState.Loading
            try {
                val resp = boxRepository.getBoxDetail(boxId)
                // A successful response with null data still counts as a failure, so Success never
                // carries null.
                if (resp.isSuccessful && resp.data != null) {
                    _uiState.value = BoxDetailUiState.Success(resp.data)
                } else {
                    _uiState.value = BoxDetailUiState.Error(resp.message ?: "获取详情失败")
                }
            } catch (e: Exception) {
                // Any thrown exception ends in Error, using the exception's message or a fallback
                // text.
                _uiState.value = BoxDetailUiState.Error(e.message ?: "网络错误")
            }
        }
    }
}
