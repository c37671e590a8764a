/*
 * Holds the profile screen's user state and keeps the stored user current. uiState follows
 * whatever UserRepository.getUser() emits. refreshUser runs once at creation and can be called
 * again; it asks the repository to fetch user data only when AuthRepository reports a login.
 */
package com.dallalix.mystery.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Each user value from the repository is wrapped in Success unless the combined flag is true.
     * Collectors see Loading until the first user arrives, and the upstream stays active for 5000
     * ms after the last collector leaves, so a quick resubscription reuses it.
     */
    val uiState: StateFlow<ProfileUiState> = combine(
        userRepository.getUser(),
        MutableStateFlow(false)
    ) { user, loading ->
        if (loading) ProfileUiState.Loading else ProfileUiState.Success(user)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ProfileUiState.Loading
    )

    private val _navigateToLogin = MutableSharedFlow<Unit>()
    val navigateToLogin = _navigateToLogin.asSharedFlow()

    suspend fun isLoggedIn(): Boolean {
        return authRepository.isLoggedIn()
    }

    init {
        refreshUser()
    }

    /**
     * 刷新用户信息
     */
    fun refreshUser() {
        viewModelScope.launch {
            if (authRepository.isLoggedIn()) {
                // 调用 UserRepository 的刷新方法
                userRepository.fetchAndSaveUserData()
            }
        }
    }

    fun updateAvatar(uri: String) {
        viewModelScope.launch {

        }
    }
}
