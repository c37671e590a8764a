/*
 * Drives a paged order list, filtered by status tab, and exposes it to the UI as a StateFlow.
 * Every load goes through loadPage, which cancels the previous job, sets a loading flag, requests
 * one page from OrderRepository and writes the result back into the single OrderListUiState.
 * Creation, tab selection and refresh all restart at page 1 with an empty list, while loadMore
 * appends the next page. The status filter comes from the selected tab at the moment a request
 * starts.
 */
package com.dallalix.mystery.ui.profile.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.OrderAppPageRequest
import com.dallalix.mystery.data.repository.order.OrderRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    val configManager: ConfigManager,
) : ViewModel() {

    private val pageSize = 20

    /** 顶部状态 Tab；`status` 与 API 订单状态一致 */
    val statusTabs = listOf(
        OrderStatusTab("全部", null),
        OrderStatusTab("待支付", "0"),
        OrderStatusTab("已支付", "1"),
        OrderStatusTab("已取消", "5"),
    )

    private val _uiState = MutableStateFlow(OrderListUiState())
    val uiState: StateFlow<OrderListUiState> = _uiState.asStateFlow()

    /**
     * Index into statusTabs; 0 is the tab whose status is null.
     */
    private val _selectedStatusIndex = MutableStateFlow(0)
    val selectedStatusIndex: StateFlow<Int> = _selectedStatusIndex.asStateFlow()

    init {
        loadFirstPage()
    }

    fun selectStatus(index: Int) {
        // Tapping the tab that is already selected does nothing; refresh is the way to reload it.
        if (_selectedStatusIndex.value == index) return
        _selectedStatusIndex.value = index
        loadFirstPage()
    }

    fun refresh() {
        loadFirstPage()
    }

    /** 内部校验是否还有下一页与加载中状态。 */
    fun loadMore() {
        val current = _uiState.value
        // No append runs while another is in progress or before any rows exist; a first-page load
        // empties the list, so loadMore is also blocked until that load succeeds.
        if (current.loadMore || current.list.isEmpty()) return
        // With pages 3, a call made after page 3 has loaded stops here; a success that carries no
        // data sets pages to 0, which also stops it.
        if (current.currentPage >= current.pages) return
        loadPage(current.currentPage.toInt() + 1, append = true)
    }

    private fun loadFirstPage() {
        loadPage(1, append = false)
    }

    /** The running page request; a newer one cancels it, so a late answer never lands. */
    private var loadJob: Job? = null

    private fun loadPage(pageNum: Int, append: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val status = statusTabs[_selectedStatusIndex.value].status
            if (append) {
                _uiState.update { it.copy(loadMore = true) }
            } else {
                // A fresh load wipes the previous rows and counters before the request, so the UI
                // shows an empty loading list instead of stale orders.
                _uiState.update {
                    it.copy(list = emptyList(), currentPage = 0, pages = 0, total = 0, loading = true, loadMore = false, error = null)
                }
            }
            when (
                val result = orderRepository.getOrderPage(
                    OrderAppPageRequest(
                        pageNum = pageNum,
                        pageSize = pageSize,
                        status = status,
                    ),
                )
            ) {
                is NetworkResult.Success -> {
                    val page = result.data
                    val newItems = page?.list ?: emptyList()
                    val total = page?.total ?: 0L
                    val totalPages = page?.pages ?: 0L
                    _uiState.update { state ->
                        state.copy(
                            list = if (append) state.list + newItems else newItems,
                            currentPage = pageNum.toLong(),
                            total = total,
                            pages = totalPages,
                            loading = false,
                            loadMore = false,
                        )
                    }
                }

                is NetworkResult.Error -> _uiState.update {
                    // The list is left as it was, so an append failure keeps the orders already
                    // shown.
                    it.copy(loading = false, loadMore = false, error = result.message)
                }

                else -> _uiState.update {
                    it.copy(loading = false, loadMore = false)
                }
            }
        }
    }
}
