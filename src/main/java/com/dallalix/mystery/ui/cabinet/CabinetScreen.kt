/*
 * Shows the user's member boxes as a paged list under a scrollable row of status tabs, with
 * pull-to-refresh. A tab tap goes to the view model's selectTab, and the chosen index comes back
 * through selectedTabIndex to highlight that tab. The paged boxes come from memberBoxPagingData
 * and go to CabinetPullToRefreshContent, which is drawn inside the refresh box. The other
 * composables are the card, append-loading, append-error, end-of-list and empty pieces of that
 * list. The card reuses cabinetTabs to turn a box's status code into a label.
 */
package com.dallalix.mystery.ui.cabinet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState

/**
 * 标签页顺序与 CabinetViewModel.tabIndexToStatus 一致：下标 0 为全部，其余为状态码加 1
 */
private val cabinetTabs = listOf(
    R.string.cabinet_tab_all,
    R.string.cabinet_tab_unopened,
    R.string.cabinet_tab_to_open,
    R.string.cabinet_tab_opened,
    R.string.cabinet_tab_to_ship,
    R.string.cabinet_tab_to_receive,
    R.string.cabinet_tab_to_claim,
    R.string.cabinet_tab_completed,
    R.string.cabinet_tab_redeemed
)

/**
 * 盒柜页：按状态分类的标签栏与会员盒双列列表，支持下拉刷新；未登录时列表为空
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CabinetScreen(
    onBoxClick: (Int) -> Unit,
    viewModel: CabinetViewModel = hiltViewModel()
) {
    // Collected once as LazyPagingItems, so the list, the refresh indicator and retry all read and
    // drive the same paging state.
    val boxes = viewModel.memberBoxPagingData.collectAsLazyPagingItems()
    val selectedTabIndex by viewModel.selectedTabIndex.collectAsState()
    val stateManager = LocalAppUiState.current
    // 底部导航根页面不显示顶部栏，从详情页返回时也要隐藏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    // Built during composition, then invoked below with the PullToRefreshBox's BoxScope as its
    // receiver.
    val content = CabinetPullToRefreshContent(boxes = boxes, onMemberBoxClick = onBoxClick)
    Column(modifier = Modifier.fillMaxSize()) {
        PrimaryScrollableTabRow(selectedTabIndex = selectedTabIndex) {
            // The tab's position in cabinetTabs is the index handed to selectTab, so reordering
            // the list changes which status each tab requests.
            cabinetTabs.forEachIndexed { index, label ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = { viewModel.selectTab(index) },
                    text = { Text(stringResource(label)) }
                )
            }
        }
        // The indicator shows for any refresh load, including the first load and the reload after
        // a tab change. Pulling calls refresh on the same paging items.
        PullToRefreshBox(
            isRefreshing = boxes.loadState.refresh is LoadState.Loading,
            onRefresh = { boxes.refresh() }
        ) {
            content(this)
        }
    }
}

/**
 * 会员盒卡片：封面、盲盒标题、商品名与状态，点击回传会员盒 ID
 */
@Composable
internal fun CabinetMemberBoxItem(item: MemberBoxPageResponse?, onClick: (Int) -> Unit) {
    // A null item is a paging placeholder that has not loaded yet, so nothing is drawn for it.
    val box = item ?: return
    // A box with a null id is still clickable, but the click does nothing.
    Card(modifier = Modifier.clickable { box.id?.let(onClick) }) {
        // Prefers the box's own cover and falls back to the blind box cover. If both are null or
        // loading fails, the box_cover drawable is shown.
        AsyncImage(
            model = box.coverImage ?: box.boxCoverImage,
            contentDescription = null,
            placeholder = painterResource(R.drawable.box_cover),
            error = painterResource(R.drawable.box_cover),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(box.boxTitle.orEmpty(), maxLines = 1, style = MaterialTheme.typography.titleSmall)
            Text(box.productName.orEmpty(), maxLines = 1, style = MaterialTheme.typography.bodySmall)
            // Status code n maps to tab n + 1, so status 0 shows the unopened label and status 7
            // shows the redeemed label. A null status or a code above 7 shows no label.
            box.status?.let { cabinetTabs.getOrNull(it + 1) }?.let {
                Text(stringResource(it), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Small 24dp spinner shown as a list row while the next page is appended.
 */
@Composable
internal fun CabinetAppendLoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

/**
 * Shows the append failure's message, or 加载失败 when it has none. The button calls retry on the
 * paging items, which re-runs the failed load.
 */
@Composable
internal fun CabinetAppendErrorItem(loadState: LoadState.Error, boxes: LazyPagingItems<MemberBoxPageResponse>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(loadState.error.message ?: "加载失败", color = MaterialTheme.colorScheme.error)
        Button(onClick = { boxes.retry() }) { CabinetRetryLabel() }
    }
}

/**
 * Footer text row, full width with 8dp padding.
 */
@Composable
internal fun CabinetEndOfListItem() {
    Text("没有更多了", modifier = Modifier.fillMaxWidth().padding(8.dp))
}

/**
 * Declared on RowScope so it can be placed directly inside a Button's content lambda.
 */
@Composable
internal fun RowScope.CabinetRetryLabel() {
    Text("重试")
}

/**
 * 空盒柜：图标与 cabinet_empty 文案
 */
@Composable
internal fun CabinetEmptyState() {
    // Stacks a 120dp empty-box image above the cabinet_empty text, centred horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.ic_empty_box), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(stringResource(R.string.cabinet_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
