/*
 * Builds the home tab inside pull-to-refresh: four promo entries, a horizontal strip of hot boxes,
 * and the paged list of all boxes. HomeScreen collects three view model flows and passes them to
 * HomeScreenPullToRefreshContent, which is drawn inside the refresh box. Pulling refreshes the
 * paged boxes and reloads the hot list together. The other composables are the pieces that content
 * places: promo row, hot strip, header, box item, loading, end-of-list and retry rows. These
 * pieces share BoxCover and RetryContent.
 */
package com.dallalix.mystery.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState

/**
 * 首页：活动入口、热门盲盒、分页盲盒列表，支持下拉刷新
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onBoxClick: (Int) -> Unit,
    onNavigateToHotPlay: () -> Unit,
    onNavigateToRewardTask: () -> Unit,
    onNavigateToCheckIn: () -> Unit,
    onNavigateToTrialPlay: (Int) -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // The flow is cached in the view model's scope, so collecting it again after a recomposition
    // or configuration change reuses the pages already loaded.
    val boxes = viewModel.boxes.collectAsLazyPagingItems()
    // Passed on as State objects rather than values, so .value is read inside the child
    // composables that use it.
    val appConfig = viewModel.config.collectAsState()
    val hotBoxes = viewModel.hotBoxes.collectAsState()
    val stateManager = LocalAppUiState.current
    // 底部导航根页面不显示顶部栏，从子页面返回时也要隐藏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    val content = HomeScreenPullToRefreshContent(
        boxes = boxes,
        onNavigateToHotPlay = onNavigateToHotPlay,
        onNavigateToRewardTask = onNavigateToRewardTask,
        onNavigateToCheckIn = onNavigateToCheckIn,
        appConfig = appConfig,
        onNavigateToTrialPlay = onNavigateToTrialPlay,
        onBoxClick = onBoxClick,
        hotBoxes = hotBoxes,
    )
    // Because the indicator also needs itemCount > 0, the first load into an empty list does not
    // show it. A refresh also calls loadHotBoxes, and a failed hot reload keeps the previous list.
    PullToRefreshBox(
        isRefreshing = boxes.loadState.refresh is LoadState.Loading && boxes.itemCount > 0,
        onRefresh = {
            boxes.refresh()
            viewModel.loadHotBoxes()
        }
    ) {
        content(this)
    }
}

@Composable
internal fun HomeScreenPromoContent(
    onNavigateToHotPlay: () -> Unit,
    onNavigateToRewardTask: () -> Unit,
    onNavigateToCheckIn: () -> Unit,
    appConfig: State<ConfigResponse?>,
    onNavigateToTrialPlay: (Int) -> Unit,
) {
    // 试玩入口使用配置中的试玩盲盒，配置未下发时不可点击
    val trialBoxId = appConfig.value?.trialPlayBoxCode?.toIntOrNull()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        PromoEntry(R.drawable.home_play, "热门玩法", onNavigateToHotPlay)
        PromoEntry(R.drawable.home_task, "奖励任务", onNavigateToRewardTask)
        PromoEntry(R.drawable.home_daily, "每日签到", onNavigateToCheckIn)
        // trialBoxId is null when config is missing or the code is not a plain integer, and then
        // the click does nothing. A code of "12" navigates with 12.
        PromoEntry(R.drawable.home_lucky, "免费试玩") { trialBoxId?.let(onNavigateToTrialPlay) }
    }
}

@Composable
private fun PromoEntry(@DrawableRes icon: Int, label: String, onClick: () -> Unit) {
    // The whole column, icon and label together, is the click target.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label doubles as the icon's content description.
        Image(painter = painterResource(icon), contentDescription = label, modifier = Modifier.size(48.dp))
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun HomeScreenHotBoxesContent(onBoxClick: (Int) -> Unit, hotBoxes: State<List<Box>?>) {
    val list = hotBoxes.value.orEmpty()
    // A null or empty hot list draws nothing, not even the heading.
    if (list.isEmpty()) return
    Column {
        Text("热门盲盒", style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Box ids are used as keys, so each id must appear only once in the list, since
            // Compose rejects duplicate keys in a lazy list.
            items(list, key = { it.id }) { box ->
                Column(modifier = Modifier.width(120.dp).clickable { onBoxClick(box.id) }) {
                    BoxCover(box.coverImage)
                    Text(box.title, maxLines = 1)
                }
            }
        }
    }
}

@Composable
internal fun TreasureBoxHeader() {
    Text("全部盲盒", style = MaterialTheme.typography.titleMedium)
}

@Composable
internal fun HomeScreenBoxItem(boxes: LazyPagingItems<HomeBoxEntity>, index: Int, onBoxClick: (Int) -> Unit) {
    // Reading by index, rather than peeking, lets paging load more as rows are shown. A null
    // placeholder draws nothing.
    val box = boxes[index] ?: return
    Column(modifier = Modifier.clickable { onBoxClick(box.id) }) {
        BoxCover(box.coverImage)
        Text(box.title.orEmpty(), maxLines = 1)
        // A null price prints only the currency sign.
        Text("¥${box.singlePrice?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
    }
}

@Composable
private fun BoxCover(url: String?) {
    AsyncImage(
        model = url,
        contentDescription = null,
        placeholder = painterResource(R.drawable.box_cover),
        error = painterResource(R.drawable.box_cover),
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().aspectRatio(1f)
    )
}

@Composable
internal fun LoadingIndicator() {
    // Full-width spinner with 32dp padding. LoadingMoreIndicator below is the smaller 24dp,
    // 8dp-padded version.
    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun LoadingMoreIndicator() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

@Composable
internal fun ReachedBottomIndicator() {
    // Full-width end-of-list text with 8dp padding.
    Text("没有更多了", modifier = Modifier.fillMaxWidth().padding(8.dp))
}

@Composable
internal fun HomeScreenRefreshErrorContent(loadState: androidx.paging.CombinedLoadStates, boxes: LazyPagingItems<HomeBoxEntity>) {
    // The message is taken only when refresh is actually an Error. Otherwise, or when the error
    // has no message, 加载失败 is shown.
    val error = (loadState.refresh as? LoadState.Error)?.error
    RetryContent(error?.message ?: "加载失败") { boxes.retry() }
}

@Composable
internal fun HomeScreenAppendErrorContent(error: Throwable, boxes: LazyPagingItems<HomeBoxEntity>) {
    // Falls back to 加载失败 when the append error has no message. Retry re-runs the failed load on
    // the same paging items.
    RetryContent(error.message ?: "加载失败") { boxes.retry() }
}

@Composable
private fun RetryContent(message: String, onRetry: () -> Unit) {
    // Shared body for both error rows: the message above a 重试 button that runs onRetry.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message)
        Button(onClick = onRetry) { Text("重试") }
    }
}
