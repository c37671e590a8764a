/*
 * Drives a phone and SMS code login screen: text input and the agreement checkbox update one
 * MutableStateFlow of LoginUiState, which the UI observes as uiState. sendSms asks AuthRepository
 * for a code and, unless the result is an Error, starts a 60-second countdown kept in the same
 * state. login reads phone and code from that state, calls AuthRepository.login, then on Success
 * fetches and stores user data through UserRepository. Outcomes leave through two SharedFlows,
 * loginResult and errorFlow, while the two agreement URLs come from ConfigManager with fallbacks.
 */
package com.dallalix.mystery.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Used when the config is null or its serviceAgreementUrl is empty, and as the StateFlow's value
 * before any config arrives.
 */
private const val DEFAULT_SERVICE_AGREEMENT_URL = "https://static.app.example/privacy_policy.html"

private const val DEFAULT_PRIVACY_POLICY_URL = "https://static.app.example/privacy_policy.html"

/**
 * Each URL property collects getConfig separately and stays subscribed for 5 seconds after its
 * last collector leaves, so a quick screen rotation does not restart the config stream.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val configManager: ConfigManager
): ViewModel() {

    // 隐私政策URL（从配置服务获取，留空时使用默认值）
    val privacyPolicyUrl: StateFlow<String> =
        configManager.getConfig()
            .map { config -> config?.privacyPolicyUrl?.takeIf { it.isNotEmpty() } ?: DEFAULT_PRIVACY_POLICY_URL }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DEFAULT_PRIVACY_POLICY_URL)

    // 服务协议URL（从配置服务获取，留空时使用默认值）
    val serviceAgreementUrl: StateFlow<String> =
        configManager.getConfig()
            .map { config -> config?.serviceAgreementUrl?.takeIf { it.isNotEmpty() } ?: DEFAULT_SERVICE_AGREEMENT_URL }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DEFAULT_SERVICE_AGREEMENT_URL)

    // UI状态（手机号、验证码、倒计时、协议勾选）
    private val _uiState = MutableStateFlow(LoginUiState())
    /**
     * Every write goes through update on _uiState, so countdown ticks and typing each apply to the
     * latest state instead of overwriting each other.
     */
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    // 登录结果流（true=成功，false=失败）
    private val _loginResult = MutableSharedFlow<Boolean>()
    /**
     * No replay or buffer: emit suspends until the current collectors take the value, and a value
     * emitted while nothing collects is lost.
     */
    val loginResult: SharedFlow<Boolean> = _loginResult.asSharedFlow()

    // 错误提示流（一次性消费）
    private val _errorFlow = MutableSharedFlow<String>()
    /**
     * Same delivery rule as loginResult; when a repository message is null, a fixed fallback text
     * is emitted instead.
     */
    val errorFlow: SharedFlow<String> = _errorFlow.asSharedFlow()

    /**
     * 手机号输入（限制11位）
     */
    fun onPhoneChange(phone: String) {
        // Longer input is rejected whole, not truncated, so pasting 12 characters keeps the
        // previous phone; the characters are not checked to be digits.
        if (phone.length <= 11) {
            _uiState.update { it.copy(phone = phone) }
        }
    }

    /**
     * 验证码输入（限制6位）
     */
    fun onCodeChange(code: String) {
        // Same whole-input rejection as the phone, here for more than 6 characters.
        if (code.length <= 6) {
            _uiState.update { it.copy(code = code) }
        }
    }

    /**
     * 隐私协议勾选
     */
    fun onAgreementChange(checked: Boolean) {
        _uiState.update { it.copy(agreementChecked = checked) }
    }

    /**
     * 启动短信倒计时
     */
    fun startSmsCountdown() {
        // 倒计时设为60秒
        _uiState.update {
            it.copy(countdown = 60)
        }

        // 协程开启定时
        viewModelScope.launch {
            if (_uiState.value.countdown <= 0) {
                return@launch
            }
            // The first decrement waits one second, so 60 stays visible for a full second; after
            // 60 ticks the value reaches 0, about 60 seconds in all.
            delay(1000L)
            while (true) {
                _uiState.update {
                    it.copy(countdown = it.countdown - 1)
                }
                // Stops at zero, so this loop never drives the countdown below 0.
                if (_uiState.value.countdown <= 0) {
                    break
                }
                delay(1000L)
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendSms() {
        // Phone is read when the coroutine runs; no length or format check happens here.
        viewModelScope.launch {
            val sendResult = authRepository.sendSms(
                phoneNumber = _uiState.value.phone
            )

            // Any non-Error result, Success included, starts the countdown; on Error there is no
            // countdown, so sending can be retried at once.
            when(sendResult) {
                // Error 发送失败
                is NetworkResult.Error -> _errorFlow.emit(sendResult.message ?: "发送失败")
                // 发送成功，启动定时任务
                else -> startSmsCountdown()
            }
        }
    }

    /**
     * 登录处理
     */
    fun login() {
        viewModelScope.launch {
            // 1、进行登录
            val loginResult = authRepository.login(
                phoneNumber = _uiState.value.phone,
                code = _uiState.value.code,
            )

            // 2、处理登录结果，Success 获取用户信息
            when(loginResult) {
                is NetworkResult.Success -> {
                // 获取并保存用户信息
                    when(val fetchAndSaveUserDataResult = userRepository.fetchAndSaveUserData() ) {
                        is NetworkResult.Error -> {
                            // The error is emitted first, then the login itself is still reported
                            // as successful.
                            _errorFlow.emit(fetchAndSaveUserDataResult.message ?: "获取用户信息失败")
                            _loginResult.emit(true)
                        }
                        else -> {
                            _loginResult.emit(true)
                        }
                    }

                }
                // Error 登录失败，发射错误信息和登录结果=失败
                is NetworkResult.Error -> {
                    // 通知UI登录结果
                    _loginResult.emit(false)
                    // 发射错误信息，登录失败
                    _errorFlow.emit(loginResult.message ?: "登录失败")
                }
                // else 登录失败，发射错误信息和登录结果=失败
                else -> {
                    // Any result that is neither Success nor Error counts as failure, with a
                    // generic message sent after the result.
                    _loginResult.emit(false)
                    _errorFlow.emit("登录失败")
                }
            }

        }
    }
}
