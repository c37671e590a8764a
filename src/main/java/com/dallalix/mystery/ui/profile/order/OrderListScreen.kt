package com.dallalix.mystery.ui.profile.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.remote.model.response.OrderAppPageItemResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar
import com.dallalix.mystery.ui.home.LoadingMoreIndicator

/**
 * 盲盒订单页：按状态分类的标签栏与订单列表，支持下拉刷新，滑到列表底部时加载下一页
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderListScreen(
    onBack: () -> Unit,
    viewModel: OrderViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val selectedStatusIndex by viewModel.selectedStatusIndex.collectAsState()
    val config by viewModel.configManager.config.collectAsState()
    val stateManager = LocalAppUiState.current
    // 子页面使用自己的顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    Scaffold(
        topBar = { ChildAppTopBar("盲盒订单", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            PrimaryScrollableTabRow(selectedTabIndex = selectedStatusIndex) {
                viewModel.statusTabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedStatusIndex,
                        onClick = { viewModel.selectStatus(index) },
                        text = { Text(tab.label) }
                    )
                }
            }
            PullToRefreshBox(isRefreshing = uiState.loading, onRefresh = { viewModel.refresh() }) {
                when {
                    uiState.list.isEmpty() && uiState.loading -> Unit
                    uiState.list.isEmpty() -> OrderListMessage(uiState.error ?: "暂无订单")
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(uiState.list, key = { it.id ?: 0 }) { order -> OrderListItem(order, config) }
                        item {
                            // 底部项出现即说明已滑到列表末尾，此时加载下一页
                            when {
                                uiState.loadMore -> LoadingMoreIndicator()
                                uiState.currentPage >= uiState.pages -> OrderListMessage("没有更多了")
                                else -> LaunchedEffect(uiState.currentPage) { viewModel.loadMore() }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 订单卡片：封面、盲盒标题、购买项与数量、实付金额、下单时间与状态名（来自配置 orderStatus）
 */
@Composable
private fun OrderListItem(order: OrderAppPageItemResponse, config: ConfigResponse?) {
    val statusName = config?.orderStatus?.find { it.code == order.status }?.name.orEmpty()
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AsyncImage(
                model = order.boxCoverImage,
                contentDescription = null,
                placeholder = painterResource(R.drawable.box_cover),
                error = painterResource(R.drawable.box_cover),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp)
            )
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(order.boxTitle.orEmpty(), style = MaterialTheme.typography.titleSmall, maxLines = 1)
                    Text(statusName, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                }
                Text("${order.priceTitle.orEmpty()} x${order.quantity ?: 1}", style = MaterialTheme.typography.bodySmall)
                Text("实付 ¥${order.amount?.toPlainString().orEmpty()}", style = MaterialTheme.typography.bodyMedium)
                Text(
                    order.createdTime.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}


/**
 * 列表的空状态与到底提示（订单类列表共用）
 */
@Composable
internal fun OrderListMessage(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
