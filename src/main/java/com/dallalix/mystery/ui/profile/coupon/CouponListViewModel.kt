/*
 * Loads coupons from the repository, filtered by the selected status tab, and publishes each
 * outcome as a CouponListUiState through uiState. Construction, a tab change and refresh each call
 * loadList, which reads the selected index and sends the request.
 */
package com.dallalix.mystery.ui.profile.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.repository.coupon.CouponRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CouponListViewModel @Inject constructor(
    private val couponRepository: CouponRepository,
) : ViewModel() {

    /**
     * Tab order matters: selectedStatusIndex indexes this list, and the first tab sends a null
     * status.
     */
    val statusTabs = listOf(
        CouponStatusTab("全部", null),
        CouponStatusTab("未使用", 0),
        CouponStatusTab("已使用", 1),
        CouponStatusTab("已过期", 2),
    )

    private val _uiState = MutableStateFlow(CouponListUiState())
    val uiState: StateFlow<CouponListUiState> = _uiState.asStateFlow()

    private val _selectedStatusIndex = MutableStateFlow(0)
    val selectedStatusIndex: StateFlow<Int> = _selectedStatusIndex.asStateFlow()

    init {
        loadList()
    }

    fun selectStatus(index: Int) {
        // Reselecting the current tab returns early, so it sends no duplicate request.
        if (_selectedStatusIndex.value == index) return
        _selectedStatusIndex.value = index
        loadList()
    }

    fun refresh() {
        loadList()
    }

    /** The running list request; a newer one cancels it, so a late answer never lands. */
    private var loadJob: Job? = null

    private fun loadList() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clears the old error but keeps the old list visible while the request runs.
            _uiState.update { it.copy(loading = true, error = null) }
            // Reads the index when the coroutine runs; for example, index 2 sends status 1.
            val status = statusTabs[_selectedStatusIndex.value].status
            // On error the previous list stays. A success with null data yields an empty list, and
            // any other result only ends loading.
            when (val result = couponRepository.getCouponList(CouponListRequest(status))) {
                is NetworkResult.Success -> _uiState.update { it.copy(loading = false, list = result.data ?: emptyList(), error = null) }
                is NetworkResult.Error -> _uiState.update { it.copy(loading = false, error = result.message) }
                else -> _uiState.update { it.copy(loading = false) }
            }
        }
    }
}
