/*
 * Drives the feedback screen. The UI pushes typed text through updateMessage into one state flow.
 * submit trims that text, rejects blank input with a snackbar, then sends it to the suggestion
 * service on the view model's scope. isLoading is raised for the request and cleared in every
 * outcome. A successful response also fires a one-shot submitSuccess event, while failures show as
 * snackbar text.
 */
package com.dallalix.mystery.ui.profile.usersuggestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.api.UserSuggestionService
import com.dallalix.mystery.data.remote.model.request.UserSuggestionCreateRequest
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UserSuggestionViewModel @Inject constructor(
    private val userSuggestionService: UserSuggestionService
) : ViewModel() {

    private val _uiState = MutableStateFlow(UserSuggestionUiState())
    val uiState: StateFlow<UserSuggestionUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an emit made while nothing collects is dropped, so the screen must already
     * be collecting when a submit succeeds.
     */
    private val _submitSuccess = MutableSharedFlow<Unit>()
    val submitSuccess: SharedFlow<Unit> = _submitSuccess.asSharedFlow()

    fun updateMessage(message: String) {
        _uiState.update { it.copy(message = message) }
    }

    fun submit() {
        // Only the trimmed text is sent, and the state keeps the raw input; for example, "  hi "
        // is submitted as "hi".
        val message = _uiState.value.message.trim()
        if (message.isBlank()) {
            SnackBarManager.showMessage("请输入反馈内容")
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val response = userSuggestionService.create(
                    UserSuggestionCreateRequest(message = message)
                )

                if (response.isSuccessful) {
                    SnackBarManager.showMessage("提交成功，感谢您的反馈")
                    _submitSuccess.emit(Unit)
                } else {
                    SnackBarManager.showMessage(response.message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SnackBarManager.showMessage(e.message ?: "提交失败")
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
