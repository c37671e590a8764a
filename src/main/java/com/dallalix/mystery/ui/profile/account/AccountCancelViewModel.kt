/*
 * Submits an account cancellation request and reports the outcome. requestCancel raises isLoading
 * around UserRepository.cancel() and shows a snackbar for success or error. It emits a single
 * cancelSuccess event only on success.
 */
package com.dallalix.mystery.ui.profile.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountCancelViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _cancelSuccess = MutableSharedFlow<Unit>()
    val cancelSuccess = _cancelSuccess.asSharedFlow()

    fun requestCancel() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = userRepository.cancel()) {
                is NetworkResult.Success -> {
                    SnackBarManager.showMessage("注销申请已提交")
                    // The shared flow has no replay, so this event reaches only collectors active
                    // at this moment; with none, it is dropped.
                    _cancelSuccess.emit(Unit)
                }
                is NetworkResult.Error -> {
                    // Falls back to a fixed message when the error carries none.
                    SnackBarManager.showMessage(result.message ?: "注销失败")
                }
                else -> {}
            }
            // Reached after every result branch, including any result matched by else.
            _isLoading.value = false
        }
    }
}
