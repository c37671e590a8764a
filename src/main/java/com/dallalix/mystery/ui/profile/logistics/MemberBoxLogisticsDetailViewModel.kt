/*
 * Loads logistics for a member blind box in the same way as the points-order screen. This version
 * is keyed by boxId from MemberBoxLogisticsDetailRoute, fetches through getMemberBoxLogistics and
 * shares LogisticsDetailUiState. Loading starts at creation. The JSON string returned by the
 * repository becomes the track only when it parses, reports success and holds traces.
 */
package com.dallalix.mystery.ui.profile.logistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.LogisticsTrackResponse
import com.dallalix.mystery.data.repository.logistics.LogisticsRepository
import com.dallalix.mystery.navigation.MemberBoxLogisticsDetailRoute
import com.google.gson.Gson

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MemberBoxLogisticsDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logisticsRepository: LogisticsRepository,
    val configManager: ConfigManager,
) : ViewModel() {

    /**
     * The box ID is read once from the route, so a different box needs a new ViewModel.
     */
    private val boxId = savedStateHandle.toRoute<MemberBoxLogisticsDetailRoute>().boxId

    private val _uiState = MutableStateFlow(LogisticsDetailUiState())
    val uiState: StateFlow<LogisticsDetailUiState> = _uiState.asStateFlow()

    init {
        loadLogistics()
    }

    fun loadLogistics() {
        // An ID of zero or less is rejected before any request, so only positive IDs reach the
        // repository.
        if (boxId <= 0) {
            _uiState.update { it.copy(error = "盲盒 ID 无效") }
            return
        }
        viewModelScope.launch {
            // The loading flag is set and the old error cleared before the request, while an
            // existing track is kept.
            _uiState.update { it.copy(loading = true, error = null) }
            when (val result = logisticsRepository.getMemberBoxLogistics(boxId)) {
                is NetworkResult.Success -> {
                    val logisticsInfo = result.data?.logisticsInfo
                    if (logisticsInfo.isNullOrBlank()) {
                        _uiState.update { it.copy(loading = false, error = "暂无物流信息") }
                        return@launch
                    }
                    try {
                        val track = Gson().fromJson(logisticsInfo, LogisticsTrackResponse::class.java)
                        // For example, success true with an empty traces list still gives the
                        // no-info error.
                        if (track.success && !track.traces.isNullOrEmpty()) {
                            _uiState.update { it.copy(track = track, loading = false, error = null) }
                        } else {
                            _uiState.update { it.copy(loading = false, error = "暂无物流信息") }
                        }
                    } catch (e: Exception) {
                        _uiState.update { it.copy(loading = false, error = "解析物流信息失败") }
                    }
                }
                is NetworkResult.Error -> _uiState.update { it.copy(loading = false, error = result.message) }
                else -> _uiState.update { it.copy(loading = false) }
            }
        }
    }
}
