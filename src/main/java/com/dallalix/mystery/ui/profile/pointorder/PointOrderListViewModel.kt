/*
 * Fetches point orders page by page from the repository under the selected status tab and
 * publishes them as one UiState flow. Construction, tab changes and refresh all clear the list and
 * fetch page 1, while loadMore appends the next page. Every path goes through loadPage, which
 * cancels any running load before starting its own.
 */
package com.dallalix.mystery.ui.profile.pointorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.PointOrderAppPageRequest
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PointOrderListViewModel @Inject constructor(
    private val pointOrderRepository: PointOrderRepository,
    val configManager: ConfigManager
) : ViewModel() {

    /**
     * Single source of truth for the screen; each step writes it through update, so fields not
     * named keep their value.
     */
    private val _uiState = MutableStateFlow(PointOrderListUiState())
    val uiState: StateFlow<PointOrderListUiState> = _uiState.asStateFlow()

    /**
     * Rows per request; loadMore stops on the server's pages count, not on this size.
     */
    private val pageSize = 20

    /** 状态 Tab：null 表示全部 */
    val statusTabs: List<PointOrderStatusTab> = listOf(
        PointOrderStatusTab(label = "全部", status = null),
        PointOrderStatusTab(label = "已支付", status = "1"),
        PointOrderStatusTab(label = "已发货", status = "8"),
        PointOrderStatusTab(label = "已完成", status = "9")
    )

    /**
     * Starts at 0, the tab whose status is null; loadPage reads it when the coroutine runs.
     */
    private val _selectedStatusIndex = MutableStateFlow(0)
    val selectedStatusIndex: StateFlow<Int> = _selectedStatusIndex.asStateFlow()

    init {
        loadFirstPage()
    }

    /**
     * Re-selecting the current tab is ignored so it does not wipe and reload the list; index must
     * lie within statusTabs.
     */
    fun selectStatus(index: Int) {
        if (_selectedStatusIndex.value == index) return
        _selectedStatusIndex.value = index
        loadFirstPage()
    }

    fun refresh() {
        loadFirstPage()
    }

    /**
     * Returns while an append is running or while nothing is loaded, so at most one append starts
     * at a time.
     */
    fun loadMore() {
        val state = _uiState.value
        if (state.loadMore || state.list.isEmpty()) return
        // Example: with pages = 3, currentPage 2 requests page 3, and currentPage 3 returns here;
        // pages = 0 after a reset or an empty body also stops here.
        if (state.currentPage >= state.pages) return
        loadPage(state.currentPage.toInt() + 1, append = true)
    }

    private fun loadFirstPage() {
        loadPage(1, append = false)
    }

    /** The running page request; a newer one cancels it, so a late answer never lands. */
    private var loadJob: Job? = null

    private fun loadPage(pageNum: Int, append: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val statusTab = statusTabs[_selectedStatusIndex.value]
            if (!append) {
                _uiState.update {
                    // A first-page load clears rows, counters and error up front, so the old tab's
                    // rows never show under the new filter.
                    it.copy(loading = true, loadMore = false, list = emptyList(), currentPage = 0, pages = 0, total = 0, error = null)
                }
            } else {
                // An append keeps the rows visible and only raises loadMore, which blocks repeat
                // calls.
                _uiState.update { it.copy(loadMore = true) }
            }
            val request = PointOrderAppPageRequest(
                pageNum = pageNum,
                pageSize = pageSize,
                status = statusTab.status
            )
            when (val result = pointOrderRepository.getPointOrderPage(request)) {
                is NetworkResult.Success -> {
                    val pageResult = result.data
                    // A null page body counts as an empty page with zero total and pages.
                    val list = pageResult?.list.orEmpty()
                    val total = pageResult?.total ?: 0L
                    val pages = pageResult?.pages ?: 0L
                    _uiState.update { current ->
                        current.copy(
                            list = if (append) current.list + list else list,
                            loading = false,
                            loadMore = false,
                            currentPage = pageNum.toLong(),
                            pages = pages,
                            total = total
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The list and counters stay as held, so a failed append can be retried; error
                    // is cleared only by a first-page load.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            loadMore = false,
                            error = result.message
                        )
                    }
                }
                else -> {
                    // Any other result only drops both flags.
                    _uiState.update { it.copy(loading = false, loadMore = false) }
                }
            }
        }
    }
}
