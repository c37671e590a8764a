package com.dallalix.mystery.ui.profile.logistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

/**
 * 积分订单物流详情页：运单信息与物流轨迹；加载失败时可重试
 *
 * 本文件中不捕获变量的 Composable lambda 由 `ComposableSingletons$LogisticsDetailScreenKt` 提供
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogisticsDetailScreen(
    onBack: () -> Unit,
    viewModel: LogisticsDetailViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val config by viewModel.configManager.config.collectAsState()
    val stateManager = LocalAppUiState.current
    // 子页面使用自己的顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    Scaffold(
        topBar = { ChildAppTopBar("物流详情", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            val track = uiState.track
            val error = uiState.error
            when {
                uiState.loading -> CircularProgressIndicator()
                error != null -> LogisticsErrorContent(error, viewModel::loadLogistics)
                track != null -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    item(content = `ComposableSingletons$LogisticsDetailScreenKt`.spacerItem)
                    item { LogisticsTrackHeader(track, config) }
                    // 轨迹状态名称来自配置字典，配置到达后才显示轨迹卡片
                    config?.let { cfg ->
                        val traces = track.traces.orEmpty()
                        val latestAction = traces.lastOrNull()?.action ?: track.state.orEmpty()
                        item { LogisticsContentItem(traces, latestAction, cfg) }
                    }
                }
            }
        }
    }
}
