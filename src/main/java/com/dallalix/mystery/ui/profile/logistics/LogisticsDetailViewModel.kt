/*
 * Loads the logistics tracking for the points order named in the navigation route and publishes
 * the result as a single UI state flow. The ViewModel reads the order number when it is created
 * and starts loading straight away. The repository returns a logisticsInfo JSON string, which Gson
 * parses into a track. The track is stored only when it reports success and has at least one
 * trace. Every other outcome clears loading, and most of them also set an error message.
 */
package com.dallalix.mystery.ui.profile.logistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.LogisticsTrackResponse
import com.dallalix.mystery.data.repository.logistics.LogisticsRepository
import com.dallalix.mystery.navigation.PointOrderLogisticsDetailRoute
import com.google.gson.Gson

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 积分订单物流详情页 ViewModel */
@HiltViewModel
class LogisticsDetailViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val logisticsRepository: LogisticsRepository,
        val configManager: ConfigManager,
    ) : ViewModel() {
        // The order number is read once, when the ViewModel is created, so this instance always
        // loads that same order.
        private val orderSn = savedStateHandle.toRoute<PointOrderLogisticsDetailRoute>().orderSn

        private val _uiState = MutableStateFlow(LogisticsDetailUiState())
        val uiState: StateFlow<LogisticsDetailUiState> = _uiState.asStateFlow()

        init {
            loadLogistics()
        }

        // This is public so the screen can retry. Each call starts a new coroutine and does not
        // cancel an earlier one. Because copy keeps the current track, a track loaded earlier
        // stays visible while the new request runs.
        fun loadLogistics() {
            // A blank order number fails before any request is made, and the loading flag is not
            // changed.
            if (orderSn.isBlank()) {
                _uiState.update { it.copy(error = "订单编号无效") }
                return
            }
            viewModelScope.launch {
                _uiState.update { it.copy(loading = true, error = null) }
                when (val result = logisticsRepository.getPointsOrderLogistics(orderSn)) {
                    is NetworkResult.Success -> {
                        // Both a null response body and a null field end up in the no-info branch
                        // below.
                        val logisticsInfo = result.data?.logisticsInfo
                        if (logisticsInfo.isNullOrBlank()) {
                            _uiState.update { it.copy(loading = false, error = "暂无物流信息") }
                            return@launch
                        }
                        try {
                            val track = Gson().fromJson(logisticsInfo, LogisticsTrackResponse::class.java)
                            // A track is accepted only when success is true and traces is neither
                            // null nor empty. An empty trace list therefore shows the same message
                            // as missing information.
                            if (track.success && !track.traces.isNullOrEmpty()) {
                                _uiState.update { it.copy(track = track, loading = false, error = null) }
                            } else {
                                _uiState.update { it.copy(loading = false, error = "暂无物流信息") }
                            }
                        } catch (e: Exception) {
                            // Malformed JSON makes Gson throw. That case gets its own
                            // parse-failure message, separate from the no-info message.
                            _uiState.update { it.copy(loading = false, error = "解析物流信息失败") }
                        }
                    }
                    is NetworkResult.Error -> _uiState.update { it.copy(loading = false, error = result.message) }
                    else -> _uiState.update { it.copy(loading = false) }
                }
            }
        }
    }
