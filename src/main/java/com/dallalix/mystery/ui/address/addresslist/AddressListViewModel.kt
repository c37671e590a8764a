/*
 * Holds the address-list screen state and keeps it in step with the shared area tree and the
 * remote address list. On creation it subscribes to the config's area tree, then fills the tree
 * from cache or starts a refresh, then loads addresses. Each result is copied into one immutable
 * uiState that Compose observes, and getAreaName resolves codes against whatever tree uiState
 * holds at call time.
 */
package com.dallalix.mystery.ui.address.addresslist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddressListViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val configManager: ConfigManager,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase
) : ViewModel() {

    /**
     * Replaced as a whole through copy() on every change so Compose sees a new value; only this
     * class can assign it.
     */
    var uiState by mutableStateOf(
        AddressListUiState()
    )
        private set

    init {
        // Subscribing before loadAreas lets any later tree value reach uiState through this
        // collector.
        observeConfig()
        loadAreas()
        loadAddresses()
    }

    /**
     * 核心：响应式感知地区变化
     */
    private fun observeConfig() {
        viewModelScope.launch {
            configManager.areaTree.collect { tree ->
                uiState = uiState.copy(areaTree = tree)
            }
        }
    }

    /**
     * 加载地区数据
     */
    private fun loadAreas() {
        val cache = configManager.areaTree.value
        if (cache.isEmpty()) {
            // Only the use case runs here; uiState gets a tree from this path only when the
            // observeConfig collector sees a new value.
            viewModelScope.launch { refreshAreaTreeUseCase() }
        } else {
            uiState = uiState.copy(areaTree = cache)
        }
    }

    /**
     * 加载地址数据
     */
    fun loadAddresses() {
        viewModelScope.launch {
            // isLoading and isRefreshing are separate flags, so the initial load and a refresh can
            // be shown differently while both use fetchAddresses.
            uiState = uiState.copy(isLoading = true)
            fetchAddresses()
            uiState = uiState.copy(isLoading = false)
        }
    }

    /**
     * 刷新地址数据
     */
    fun refreshAddresses() {
        viewModelScope.launch {
            uiState = uiState.copy(isRefreshing = true)
            fetchAddresses()
            uiState = uiState.copy(isRefreshing = false)
        }
    }

    /**
     * 获取地址数据
     */
    private suspend fun fetchAddresses() {
        when (val result = addressRepository.getAddressList()) {
            is NetworkResult.Success -> {
                // A null payload clears the list instead of keeping the old one.
                uiState = uiState.copy(addresses = result.data ?: emptyList())
            }
            is NetworkResult.Error -> {
                // On error the current list stays as it was; any other result kind changes
                // nothing.
                SnackBarManager.showMessage(result.message ?: "获取地址列表失败")
            }
            else -> {}
        }
    }

    /**
     * 获取地区名称
     */
    fun getAreaName(code: String?): String {
        if(code.isNullOrBlank()) return ""
        // Null or blank input gives an empty string, and an unmatched code is returned unchanged.
        return findAreaName(uiState.areaTree, code) ?: code
    }

    /**
     * 递归查找地区名称
     */
    private fun findAreaName(areaTree: List<AreaTree>, code: String): String? {
        // Depth-first, with each parent checked before its children: for code "11" in [A("1",
        // children [B("11")])], A fails and the recursion returns B's label. If codes repeat, the
        // first match in that order wins.
        for (item in areaTree) {
            if (item.value == code) return item.label
            item.children?.let {
                val label = findAreaName(it, code)
                if (label != null) return label
            }
        }
        return null
    }

    /**
     * 设置默认地址
     */
    fun setDefaultAddress(address: Address) {
        viewModelScope.launch {
            when (val result = addressRepository.setDefaultAddress(address.id)) {
                is NetworkResult.Success -> {
                    SnackBarManager.showMessage("设置默认地址成功")
                    // Reloads without setting isLoading or isRefreshing, so the list updates
                    // without a loading state.
                    fetchAddresses()
                }
                is NetworkResult.Error -> {
                    SnackBarManager.showMessage(result.message ?: "设置默认地址失败")
                }
                else -> {}
            }
        }
    }
}
