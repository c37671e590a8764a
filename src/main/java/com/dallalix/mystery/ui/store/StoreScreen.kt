/*
 * Shows the store's boxes from the view model's paging flow in a two-column grid, and passes a tap
 * on a card to onBoxClick. Below the items it adds at most one full-width footer, chosen from the
 * refresh and append load states: a spinner, an error with a retry button, or a note that the end
 * is reached. The top bar and the footer bodies come from shared lambdas declared next to the
 * screen.
 */
package com.dallalix.mystery.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.local.entity.BoxEntity

/**
 * 商城页：两列分页展示全部盲盒，点击盲盒回调 onBoxClick；加载失败可重试，到底显示提示
 */
@Composable
fun StoreScreen(
    onBoxClick: (BoxEntity) -> Unit,
    viewModel: StoreViewModel = hiltViewModel()
) {
    // Collecting here ties the paging data to this composition, and reading an item by index is
    // what asks Paging for further pages.
    val boxes = viewModel.boxPagingData.collectAsLazyPagingItems()
    Scaffold(topBar = storeTopBar) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys by box id so items keep their identity across page loads; two boxes with the
            // same id would give duplicate keys, which the lazy grid rejects. A null entry draws
            // nothing.
            items(count = boxes.itemCount, key = boxes.itemKey { it.id }) { index ->
                boxes[index]?.let { StoreBoxItem(it, onBoxClick) }
            }
            // 刷新状态优先于追加状态，最多添加一个底部项
            val refresh = boxes.loadState.refresh
            val append = boxes.loadState.append
            // A refresh error wins over an append error, so a failed first load shows its own
            // message.
            val error = (refresh as? LoadState.Error) ?: (append as? LoadState.Error)
            when {
                // && binds tighter than ||, so a refresh shows the spinner only on an empty grid.
                // For example, a refresh Loading with 10 items already shown adds no footer, while
                // any append Loading does.
                refresh is LoadState.Loading && boxes.itemCount == 0 || append is LoadState.Loading ->
                    item(span = { GridItemSpan(2) }, content = loadingFooter)
                error != null -> item(span = { GridItemSpan(2) }) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The message falls back to a fixed text when the throwable carries none.
                        Text(error.error.message ?: "加载失败")
                        // retry() asks Paging to repeat the failed loads.
                        Button(onClick = { boxes.retry() }, content = retryButtonText)
                    }
                }
                // The item count check keeps an empty store from showing the end note with nothing
                // above it.
                append.endOfPaginationReached && boxes.itemCount > 0 ->
                    item(span = { GridItemSpan(2) }, content = noMoreDataFooter)
            }
        }
    }
}

/**
 * 商城盲盒卡片：封面、标题、单价
 */
@Composable
private fun StoreBoxItem(box: BoxEntity, onBoxClick: (BoxEntity) -> Unit) {
    Column(modifier = Modifier.clickable { onBoxClick(box) }) {
        // Both the placeholder and a failed load show the bundled cover, cropped into a square.
        AsyncImage(
            model = box.coverImage,
            contentDescription = null,
            placeholder = painterResource(R.drawable.box_cover),
            error = painterResource(R.drawable.box_cover),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Text(box.title.orEmpty(), maxLines = 1)
        // toPlainString prints the price without exponent notation, and a null price leaves just
        // the currency sign.
        Text("¥${box.singlePrice?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * 商城顶部栏
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StoreAppBar() {
    CenterAlignedTopAppBar(title = { Text("商城", style = MaterialTheme.typography.titleMedium) })
}

/**
 * 列表底部加载中
 */
@Composable
internal fun LazyGridItemScope.LoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

/**
 * 列表已到底
 */
@Composable
internal fun LazyGridItemScope.NoMoreDataItem() {
    Text("没有更多了", modifier = Modifier.fillMaxWidth().padding(8.dp))
}
