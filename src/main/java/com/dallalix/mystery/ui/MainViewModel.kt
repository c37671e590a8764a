/*
 * Runs app startup and session actions for the main screen. On creation it first starts collecting
 * the stored app config and area tree, pushing each emission into ConfigManager, then refreshes
 * both and sets the initialized flag. The privacy dialog flag combines that initialized flag with
 * the stored agreement, so the dialog cannot appear before both refreshes return.
 */
package com.dallalix.mystery.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.auth.fusion.FusionAuthSession
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.domain.system.ObserveAppConfigUseCase
import com.dallalix.mystery.domain.system.ObserveAreaTreeUseCase
import com.dallalix.mystery.domain.system.RefreshAppConfigUseCase
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val refreshAppConfigUseCase: RefreshAppConfigUseCase,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val observeAreaTreeUseCase: ObserveAreaTreeUseCase,
    private val configManager: ConfigManager,
    private val tokenManager: TokenManager,
    private val privacyPreferences: PrivacyPreferences,
    val authEventBus: AuthEventBus,
    private val userRepository: UserRepository,
    private val fusionAuthSession: FusionAuthSession
) : ViewModel() {

    private val _isInitialized = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

    /**
     * Starts as null; the upstream stays active for five seconds after the last subscriber leaves,
     * so a quick resubscribe does not restart it.
     */
    val config: StateFlow<ConfigResponse?> = configManager.config.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    val shouldShowPrivacyDialog: StateFlow<Boolean> = combine(
        _isInitialized.asStateFlow(),
        privacyPreferences.hasAgreedToPrivacy
    ) { initialized, agreed ->
        // 只有在初始化完成且未同意时才返回 true
        initialized && !agreed
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * The observers are launched before the refresh, so they are already collecting when it runs.
     */
    init {
        observeConfig()
        observeAreaTree()
        initializeApp()
    }

    private fun observeConfig() {
        viewModelScope.launch {
            // Null emissions are skipped, so ConfigManager keeps its last non-null config.
            observeAppConfigUseCase().collectLatest { configResp ->
                configResp?.let {
                    configManager.updateConfig(it)
                }
            }
        }
    }

    private fun observeAreaTree() {
        viewModelScope.launch {
            // Unlike the config path, each emission is forwarded without a null check.
            observeAreaTreeUseCase().collectLatest { areaTree ->
                configManager.updateAreaTree(areaTree)
            }
        }
    }

    private fun initializeApp() {
        viewModelScope.launch {
            // 刷新配置和区域树
            refreshAppConfigUseCase()
            // Runs only after the config refresh returns, because both calls are sequential in one
            // coroutine.
            refreshAreaTreeUseCase()

            // 标记初始化完成
            _isInitialized.value = true
        }
    }

    /** [onLoggedOut] (e.g. opening the login graph) runs once the logout has finished. */
    fun logout(onLoggedOut: () -> Unit) {
        // The calls run in order, and onLoggedOut runs only after all three return; it is skipped
        // if viewModelScope is cancelled first.
        viewModelScope.launch {
            tokenManager.clearTokens()
            userRepository.clearUser()
            fusionAuthSession.onUserLoggedOut()
            onLoggedOut()
        }
    }

    /**
     * Once the stored flag emits true, shouldShowPrivacyDialog becomes false.
     */
    fun onPrivacyAgreed() {
        viewModelScope.launch {
            privacyPreferences.setPrivacyAgreed(true)
        }
    }
}
