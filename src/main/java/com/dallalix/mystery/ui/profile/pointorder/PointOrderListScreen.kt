package com.dallalix.mystery.ui.profile.pointorder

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
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar
import com.dallalix.mystery.ui.home.LoadingMoreIndicator
import com.dallalix.mystery.ui.profile.order.OrderListMessage

/** 可查看物流的积分订单状态：已发货、已完成 */
private val shippedStatuses = setOf(8, 9)

/**
 * 积分订单页：按状态分类的标签栏与订单列表，支持下拉刷新与分页；已发货的订单可查看物流
 *
 * @param onLogisticsDetail 以订单编号打开物流详情
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointOrderListScreen(
    onBack: () -> Unit,
    onLogisticsDetail: (String) -> Unit,
    viewModel: PointOrderListViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val selectedStatusIndex by viewModel.selectedStatusIndex.collectAsState()
    val config = viewModel.configManager.config.collectAsState()
    val stateManager = LocalAppUiState.current
    // 子页面使用自己的顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    Scaffold(
        topBar = { ChildAppTopBar("积分订单", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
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
                val list = uiState.list
                when {
                    list.isEmpty() && uiState.loading -> Unit
                    list.isEmpty() -> OrderListMessage(uiState.error ?: "暂无积分订单")
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(
                            count = list.size,
                            key = PointOrderItemsKey({ (it as PointOrderAppPageItemResponse).id ?: 0 }, list),
                            contentType = PointOrderItemsContentType(PointOrderItemsDefaultContentType, list)
                        ) { index ->
                            PointOrderItemContent(list, { item -> item.orderSn?.let(onLogisticsDetail) }, config, index)
                        }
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
 * 积分订单卡片：商品封面、名称、数量、消耗积分、下单时间与状态名（来自配置 pointOrderStatus）；
 * 已发货或已完成的订单显示“查看物流”
 */
@Composable
fun PointOrderListItem(
    item: PointOrderAppPageItemResponse,
    config: ConfigResponse?,
    onLogisticsClick: (PointOrderAppPageItemResponse) -> Unit
) {
    val statusName = config?.pointOrderStatus?.find { it.code == item.status }?.name.orEmpty()
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AsyncImage(
                model = item.productCoverImage,
                contentDescription = null,
                placeholder = painterResource(R.drawable.box_cover),
                error = painterResource(R.drawable.box_cover),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp)
            )
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(item.productName.orEmpty(), style = MaterialTheme.typography.titleSmall, maxLines = 1)
                    Text(statusName, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                }
                Text("x${item.quantity ?: 1}", style = MaterialTheme.typography.bodySmall)
                Text("${item.amount?.toLong() ?: 0} 积分", style = MaterialTheme.typography.bodyMedium)
                Text(
                    item.createdTime.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                if (item.status in shippedStatuses) {
                    OutlinedButton(onClick = { onLogisticsClick(item) }, modifier = Modifier.align(Alignment.End)) {
                        Text("查看物流")
                    }
                }
            }
        }
    }
}
