/*
 * Loads redemption orders page by page from the repository into a StateFlow the UI observes,
 * starting with page 1 when the view model is built. refresh restarts from page 1 and clears the
 * list. loadMore asks for the next page only when no append is running, the list is not empty and
 * pages remain. Every request goes through loadPage, which cancels the previous job so only the
 * latest request writes to the state.
 */
package com.dallalix.mystery.ui.profile.pointsredeemorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.PointsRedeemPageRequest
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PointsRedemptionOrderListViewModel @Inject constructor(
    private val pointsRedeemRepository: PointsRedeemRepository,
) : ViewModel() {

    private val pageSize = 20

    private val _uiState = MutableStateFlow(PointsRedemptionOrderListUiState())
    val uiState: StateFlow<PointsRedemptionOrderListUiState> = _uiState.asStateFlow()

    init {
        loadFirstPage()
    }

    fun refresh() {
        loadFirstPage()
    }

    fun loadMore() {
        val state = _uiState.value
        // Returns early while an append is running or before any rows have loaded, so an empty
        // first page never triggers further requests.
        if (state.loadMore || state.list.isEmpty()) return
        // Example: currentPage 3 of pages 3 stops here, while currentPage 2 of 3 requests page 3.
        if (state.currentPage >= state.pages) return
        loadPage((state.currentPage + 1).toInt(), append = true)
    }

    private fun loadFirstPage() {
        loadPage(1, append = false)
    }

    /** The running page request; a newer one cancels it, so a late answer never lands. */
    private var loadJob: Job? = null

    private fun loadPage(pageNum: Int, append: Boolean) {
        // Cancelling here means a refresh started during a load-more drops that append.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (append) {
                _uiState.update { it.copy(loadMore = true) }
            } else {
                // A first-page load clears the list, the counters and the error so stale rows do
                // not show while loading.
                _uiState.update {
                    it.copy(
                        loading = true,
                        loadMore = false,
                        list = emptyList(),
                        currentPage = 0,
                        pages = 0,
                        total = 0,
                        error = null,
                    )
                }
            }
            val request = PointsRedeemPageRequest(pageNum = pageNum, pageSize = pageSize)
            when (val result = pointsRedeemRepository.getPointsRedemptionPage(request)) {
                is NetworkResult.Success -> {
                    val page = result.data
                    // A null page body counts as an empty page with zero pages, which also blocks
                    // loadMore.
                    val items = page?.list.orEmpty()
                    val pages = page?.pages ?: 0L
                    val total = page?.total ?: 0L
                    _uiState.update { state ->
                        state.copy(
                            list = if (append) state.list + items else items,
                            currentPage = pageNum.toLong(),
                            pages = pages,
                            total = total,
                            loading = false,
                            loadMore = false,
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The list and currentPage are kept on failure, so calling loadMore again
                    // retries the same page.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            loadMore = false,
                            error = result.message,
                        )
                    }
                }
                else -> {
                    // Any other result kind only ends the loading flags, leaving data and error
                    // unchanged.
                    _uiState.update { it.copy(loading = false, loadMore = false) }
                }
            }
        }
    }
}
