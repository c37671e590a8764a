/*
 * Shows hot boxes from the view model in a two-column grid inside a pull-to-refresh container.
 * hotBoxes and isLoading are separate flows collected as state. isLoading drives the refresh
 * indicator, and together with an empty list it decides whether the empty-state row appears.
 * Pull-to-refresh and the empty-state retry both call loadHotBoxes, and each card reports its box
 * id through onBoxClick.
 */
package com.dallalix.mystery.ui.home.hotplay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.navigation.core.LocalAppUiState

/**
 * 热门玩法：两列展示热门盲盒，点击回调盲盒 ID；支持下拉刷新，列表为空时可重试
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotPlayScreen(
    onBack: () -> Unit,
    onBoxClick: (Int) -> Unit,
    viewModel: HotPlayViewModel = hiltViewModel()
) {
    val hotBoxes by viewModel.hotBoxes.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val stateManager = LocalAppUiState.current
    // Keyed on Unit, so the top bar is configured once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { stateManager.setChildAppTopBar(title = "热门玩法", onBackPressed = onBack) }
    // The indicator mirrors isLoading, so it shows for any load the view model runs, not only
    // loads started by a pull.
    PullToRefreshBox(isRefreshing = isLoading, onRefresh = { viewModel.loadHotBoxes() }) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying by id keeps each card tied to its box when the list changes; ids must be
            // unique, because a lazy grid rejects duplicate keys.
            items(hotBoxes, key = { it.id }) { box -> HotBoxItem(box, onBoxClick) }
            // 加载结束仍为空（含加载失败）时显示空状态
            if (!isLoading && hotBoxes.isEmpty()) {
                // Spanning both columns centres the empty message across the whole grid instead of
                // leaving it in the left cell.
                item(span = { GridItemSpan(2) }) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("暂无热门盲盒")
                        Button(onClick = { viewModel.loadHotBoxes() }) { Text("重试") }
                    }
                }
            }
        }
    }
}

/**
 * 热门盲盒卡片：封面、标题、单价
 */
@Composable
private fun HotBoxItem(box: Box, onBoxClick: (Int) -> Unit) {
    Column(modifier = Modifier.clickable { onBoxClick(box.id) }) {
        // The bundled cover is used both while loading and on failure. Crop with aspect ratio 1
        // gives a square cover whatever the source image's shape.
        AsyncImage(
            model = box.coverImage,
            contentDescription = null,
            placeholder = painterResource(R.drawable.box_cover),
            error = painterResource(R.drawable.box_cover),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Text(box.title, maxLines = 1)
        // toPlainString prints the BigDecimal without exponent notation, so a price held as 1E+2
        // shows as ¥100 rather than ¥1E+2.
        Text("¥${box.singlePrice.toPlainString()}", color = MaterialTheme.colorScheme.primary)
    }
}
