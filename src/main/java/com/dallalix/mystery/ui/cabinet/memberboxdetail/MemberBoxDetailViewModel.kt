/*
 * Loads one member box's detail from the repository, using the id from the navigation route, and
 * publishes it as Loading, Success or Error through a state flow. Construction starts a first
 * load, and a saved-state flag lets other screens ask for a reload. Each load posts Loading before
 * its result.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository
import com.dallalix.mystery.navigation.MemberBoxDetailRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@HiltViewModel
class MemberBoxDetailViewModel @Inject constructor(
    private val memberBoxRepository: MemberBoxRepository,
    val configManager: ConfigManager,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<MemberBoxDetailRoute>()
    val memberBoxId: Int = route.memberBoxId

    private val _uiState = MutableStateFlow<MemberBoxDetailUiState>(MemberBoxDetailUiState.Loading)
    val uiState: StateFlow<MemberBoxDetailUiState> = _uiState.asStateFlow()

    init {
        loadDetail()
        // Reload whenever another screen sets the refresh flag, then clear it
        viewModelScope.launch {
            savedStateHandle.getStateFlow("refreshDetail", false)
                .filter { it }
                .collect {
                    // Resetting the flag before reloading lets the same key be set true again to
                    // trigger a later reload, while the filter ignores this false write.
                    savedStateHandle["refreshDetail"] = false
                    loadDetail()
                }
        }
    }

    fun loadDetail() {
        viewModelScope.launch {
            _uiState.value = MemberBoxDetailUiState.Loading
            val result = memberBoxRepository.getMemberBoxDetail(memberBoxId)
            // When the exception has no message, the Error state falls back to a fixed text.
            result.onSuccess { detail ->
                _uiState.value = MemberBoxDetailUiState.Success(detail)
            }.onFailure { e ->
                _uiState.value = MemberBoxDetailUiState.Error(e.message ?: "获取详情失败")
            }
        }
    }
}
