/*
 * Holds the home tab's data: a paged box flow from the repository, cached in the view model's
 * scope, and the app config passed straight through from ConfigManager. It also holds the hot box
 * list, which starts as null. That list is loaded once at creation and again on each loadHotBoxes
 * call.
 */
package com.dallalix.mystery.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.box.BoxRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 首页 ViewModel：分页盲盒（Room 缓存）、热门盲盒与应用配置
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val boxRepository: BoxRepository,
    configManager: ConfigManager
) : ViewModel() {

    val boxes: Flow<PagingData<HomeBoxEntity>> =
        boxRepository.getHomeBoxPagingData().cachedIn(viewModelScope)

    val config: StateFlow<ConfigResponse?> = configManager.config

    private val _hotBoxes = MutableStateFlow<List<Box>?>(null)
    val hotBoxes: StateFlow<List<Box>?> = _hotBoxes.asStateFlow()

    init {
        loadHotBoxes()
    }

    /**
     * 加载热门盲盒；失败时保留已有列表
     */
    fun loadHotBoxes() {
        viewModelScope.launch {
            // Only a success writes the flow, so a failure keeps the previous list, and the value
            // stays null until the first success. Each call launches its own coroutine; when calls
            // overlap, the last to succeed sets the value.
            runCatching { boxRepository.getHotList() }.onSuccess { _hotBoxes.value = it }
        }
    }
}
