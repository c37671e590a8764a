/*
 * Turns login state and the selected tab into a paged member-box list for the cabinet screen. The
 * login flag is derived from the access token, and the tab index changes only through selectTab.
 * Each change to either value replaces the current paging stream with a new repository query for
 * that tab's status. Loaded pages are cached in the view model's scope.
 */
package com.dallalix.mystery.ui.cabinet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dallalix.mystery.data.remote.core.manager.TokenManager
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CabinetViewModel @Inject constructor(
    private val memberBoxRepository: MemberBoxRepository,
    private val tokenManager: TokenManager
) : ViewModel() {

    /**
     * A null or blank token counts as logged out; the value is false until the token flow emits,
     * and collection stops 5 seconds after the last subscriber leaves.
     */
    val isLoggedIn: StateFlow<Boolean> = tokenManager.accessToken
        .map { !it.isNullOrBlank() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Starts on tab 0, which applies no status filter.
     */
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex.asStateFlow()

    /**
     * flatMapLatest cancels the previous paging stream whenever login state or tab changes, and
     * cachedIn lets re-collectors reuse loaded pages instead of querying again.
     */
    val memberBoxPagingData: Flow<PagingData<MemberBoxPageResponse>> =
        combine(isLoggedIn, _selectedTabIndex) { loggedIn, index ->
            loggedIn to index
        }.flatMapLatest { (loggedIn, index) ->
            if (!loggedIn) {
                // When logged out, an empty list is shown and the repository is never queried. The
                // list comes with finished load states: a bare empty() leaves refresh Loading.
                val done = LoadState.NotLoading(endOfPaginationReached = true)
                flowOf(PagingData.empty(LoadStates(done, done, done)))
            } else {
                // For example, tab index 3 queries status 2, while index 0 or below passes null.
                memberBoxRepository.getMemberBoxPagingData(tabIndexToStatus(index))
            }
        }.cachedIn(viewModelScope)

    fun selectTab(index: Int) {
        // Selecting the current tab again triggers no reload, because StateFlow ignores equal
        // values.
        _selectedTabIndex.value = index
    }

    /**
     * 将标签页下标转换为会员盒子状态码（对应配置 memberBoxStatus 的 code）
     *
     * 标签页顺序与 cabinet_tab_* 字符串一致：下标 0「全部」返回 null，不按状态筛选；
     * 其余依次为 未开盒 0、待开盒 1、已开盒 2、待发货 3、待收货 4、待领取 5、已完成 6、已兑换 7
     */
    private fun tabIndexToStatus(index: Int): Int? = if (index <= 0) null else index - 1
}
