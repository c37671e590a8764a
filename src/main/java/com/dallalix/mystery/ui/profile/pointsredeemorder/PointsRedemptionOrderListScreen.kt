/*
 * Shows a paged list of point-redemption records with pull-to-refresh, and asks for the next page
 * once the list's footer item is composed. The screen only reads the view model's ui state:
 * loading drives the refresh spinner, list and error choose between a message and the list, and
 * currentPage against pages decides what the footer does. On entry, the shared app state's top bar
 * is hidden so that the Scaffold's own title bar stands alone. Each record is drawn as a card by
 * RedemptionListItem.
 */
package com.dallalix.mystery.ui.profile.pointsredeemorder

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
import androidx.compose.material3.Scaffold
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
import com.dallalix.mystery.data.remote.model.response.PointsRedemptionAppPageItemResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar
import com.dallalix.mystery.ui.home.LoadingMoreIndicator
import com.dallalix.mystery.ui.profile.order.OrderListMessage

/**
 * 积分兑换记录页：盒柜商品兑换积分的记录，支持下拉刷新，滑到列表底部时加载下一页
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsRedemptionOrderListScreen(
    onBack: () -> Unit,
    viewModel: PointsRedemptionOrderListViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every new state, so a changed loading, list, page or
    // error flag reaches the branches below.
    val uiState by viewModel.uiState.collectAsState()
    val stateManager = LocalAppUiState.current
    // 子页面使用自己的顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    Scaffold(
        topBar = { ChildAppTopBar("积分兑换记录", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = uiState.loading,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize().padding(padding)
        ) {
            // Branch order matters: an empty list while loading draws nothing but the pull
            // spinner, so the empty message shows only after loading ends.
            when {
                uiState.list.isEmpty() && uiState.loading -> Unit
                // A failed load with no records shows the error text, and a successful empty load
                // shows the fallback text.
                uiState.list.isEmpty() -> OrderListMessage(uiState.error ?: "暂无兑换记录")
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Items are keyed by record id so that rows keep their place as pages are
                    // added; a record with a null id gets key 0.
                    items(uiState.list, key = { it.id ?: 0 }) { record -> RedemptionListItem(record) }
                    item {
                        // 底部项出现即说明已滑到列表末尾，此时加载下一页
                        when {
                            // While a page is loading, the footer shows a spinner, and the load
                            // request below leaves composition.
                            uiState.loadMore -> LoadingMoreIndicator()
                            // With currentPage 3 and pages 3 the list is complete; with
                            // currentPage 1 and pages 3 the effect below asks for page 2, and it
                            // runs again once for each new currentPage.
                            uiState.currentPage >= uiState.pages -> OrderListMessage("没有更多了")
                            else -> LaunchedEffect(uiState.currentPage) { viewModel.loadMore() }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 兑换记录卡片：商品封面、名称、商品价格、获得的积分与兑换时间
 */
@Composable
private fun RedemptionListItem(record: PointsRedemptionAppPageItemResponse) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The bundled box cover shows while the image loads and when it fails, cropped to a 72
            // dp square.
            AsyncImage(
                model = record.productCoverImage,
                contentDescription = null,
                placeholder = painterResource(R.drawable.box_cover),
                error = painterResource(R.drawable.box_cover),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp)
            )
            // weight(1f) gives the text column the row's width left over after the image and
            // spacing.
            Column(modifier = Modifier.weight(1f)) {
                Text(record.productName.orEmpty(), style = MaterialTheme.typography.titleSmall, maxLines = 1)
                // The price is shown with two decimals, for example 12.5 becomes ¥12.50, and a
                // null price shows ¥0.00.
                Text("¥%.2f".format(record.productPrice ?: 0.0), style = MaterialTheme.typography.bodySmall)
                // Null points show as +0.
                Text(
                    "+${record.points ?: 0} 积分",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    record.createdTime.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
