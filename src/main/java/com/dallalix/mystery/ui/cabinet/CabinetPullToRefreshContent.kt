/*
 * Shows the cabinet's paged member boxes as a two-column grid and lays full-screen states over it
 * when the first load fails or returns nothing. The class is itself a composable lambda on
 * BoxScope, so it can be passed where such content is expected, though the scope argument is never
 * read. The append load state picks a loading, error or end footer under the grid. The refresh
 * load state, together with an item count of zero, picks the error or empty overlay.
 */
package com.dallalix.mystery.ui.cabinet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse

/**
 * 柜子页下拉刷新内容区：双列会员盒列表，以及追加加载、刷新失败和空列表状态
 */
internal class CabinetPullToRefreshContent(
    private val boxes: LazyPagingItems<MemberBoxPageResponse>,
    private val onMemberBoxClick: (Int) -> Unit
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A key joins the id and the index, with a missing id read as 0: id 7 at index 3
                // gives "7_3". A null slot gives "placeholder_3", so keys stay distinct even when
                // ids repeat.
                items(
                    count = boxes.itemCount,
                    key = { index ->
                        val item = boxes[index]
                        if (item != null) {
                            "${item.id ?: 0}_$index"
                        } else {
                            "placeholder_$index"
                        }
                    }
                ) { index ->
                    CabinetMemberBoxItem(
                        item = boxes[index],
                        onClick = { id -> onMemberBoxClick(id) }
                    )
                }
                // Holding the state in a local val lets the Error branch hand it on already typed
                // as LoadState.Error.
                val append = boxes.loadState.append
                when (append) {
                    is LoadState.Loading -> {
                        // Footers span 2 cells so they fill the whole row of the fixed two-column
                        // grid.
                        item(span = { GridItemSpan(2) }) {
                            CabinetAppendLoadingItem()
                        }
                    }
                    is LoadState.Error -> {
                        item(span = { GridItemSpan(2) }) {
                            CabinetAppendErrorItem(
                                loadState = append,
                                boxes = boxes
                            )
                        }
                    }
                    is LoadState.NotLoading -> {
                        // The end footer needs at least one item, because an empty finished list
                        // is covered by the empty overlay instead.
                        if (append.endOfPaginationReached && boxes.itemCount > 0) {
                            item(span = { GridItemSpan(2) }) {
                                CabinetEndOfListItem()
                            }
                        }
                    }
                }
            }
            // Drawn after the grid, this overlay sits on top of it. A failed refresh that still
            // has items keeps the list visible.
            if (boxes.loadState.refresh is LoadState.Error && boxes.itemCount == 0) {
                // The cast is repeated because a read of the loadState property is not smart-cast.
                val error = (boxes.loadState.refresh as LoadState.Error).error
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = error.message ?: "加载失败",
                            modifier = Modifier.padding(16.dp),
                            color = MaterialTheme.colorScheme.error
                        )
                        // retry asks the paging source to run the failed load again.
                        Button(onClick = { boxes.retry() }) {
                            CabinetRetryLabel()
                        }
                    }
                }
            }
            // Refresh cannot be both Error and NotLoading, so at most one of the two overlays
            // shows.
            if (boxes.loadState.refresh is LoadState.NotLoading && boxes.itemCount == 0) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CabinetEmptyState()
                }
            }
        }
    }
}
