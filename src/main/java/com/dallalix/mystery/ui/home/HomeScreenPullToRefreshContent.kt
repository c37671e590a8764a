/*
 * Builds the home screen's scrolling body as a two-column lazy grid, shown inside a
 * pull-to-refresh box. The grid has three full-width rows (promo, hot boxes and the treasure
 * header), then one cell per paged box, then at most one full-width footer chosen from the paging
 * load state. The class holds the paged items, the config and hot-box state, and the navigation
 * callbacks, and passes them on to the child composables.
 */
package com.dallalix.mystery.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.model.Box
import com.dallalix.mystery.data.remote.model.response.ConfigResponse

internal class HomeScreenPullToRefreshContent(
  private val boxes: LazyPagingItems<HomeBoxEntity>,
  private val onNavigateToHotPlay: () -> Unit,
  private val onNavigateToRewardTask: () -> Unit,
  private val onNavigateToCheckIn: () -> Unit,
  private val appConfig: State<ConfigResponse?>,
  private val onNavigateToTrialPlay: (Int) -> Unit,
  private val onBoxClick: (Int) -> Unit,
  private val hotBoxes: State<List<Box>?>,
) {
  @Composable
  operator fun invoke(pullToRefreshBox: BoxScope) {
    LazyVerticalGrid(
      columns = GridCells.Fixed(2),
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // A span of 2 makes this row fill both columns instead of one cell.
      item(span = { GridItemSpan(2) }) {
        HomeScreenPromoContent(
          onNavigateToHotPlay = onNavigateToHotPlay,
          onNavigateToRewardTask = onNavigateToRewardTask,
          onNavigateToCheckIn = onNavigateToCheckIn,
          appConfig = appConfig,
          onNavigateToTrialPlay = onNavigateToTrialPlay,
        )
      }
      item(span = { GridItemSpan(2) }) {
        HomeScreenHotBoxesContent(
          onBoxClick = onBoxClick,
          hotBoxes = hotBoxes,
        )
      }
      item(span = { GridItemSpan(2) }) {
        TreasureBoxHeader()
      }
      // Box items
      items(
        count = boxes.itemCount,
        key = boxes.itemKey { it.id },
      ) { index ->
        HomeScreenBoxItem(boxes = boxes, index = index, onBoxClick = onBoxClick)
      }
      // Load state
      val loadState = boxes.loadState
      // The refresh state covers the initial or pull-to-refresh load, and the append state covers
      // loading the next page at the end of the list.
      val refreshState = loadState.refresh
      val appendState = loadState.append
      // The full-width spinner or error only replaces an empty list, so a refresh over existing
      // boxes keeps them on screen.
      val isRefreshLoading = refreshState is LoadState.Loading && boxes.itemCount == 0
      val isRefreshError = refreshState is LoadState.Error && boxes.itemCount == 0
      // Only the first matching branch adds a footer, and refresh checks come first: refresh Error
      // with 0 items shows the refresh error even if append is Loading.
      if (isRefreshLoading) {
        item(span = { GridItemSpan(2) }) {
          LoadingIndicator()
        }
      } else if (isRefreshError) {
        item(span = { GridItemSpan(2) }) {
          HomeScreenRefreshErrorContent(
            loadState = loadState,
            boxes = boxes,
          )
        }
      } else if (appendState is LoadState.Loading) {
        item(span = { GridItemSpan(2) }) {
          LoadingMoreIndicator()
        }
      } else if (appendState is LoadState.Error) {
        // Reads the Throwable here, where the smart cast to LoadState.Error holds.
        val appendError = appendState.error
        item(span = { GridItemSpan(2) }) {
          HomeScreenAppendErrorContent(
            error = appendError,
            boxes = boxes,
          )
        }
      } else if (appendState.endOfPaginationReached && boxes.itemCount > 0) {
        // The end marker needs at least one item, so an empty finished result shows no footer.
        item(span = { GridItemSpan(2) }) {
          ReachedBottomIndicator()
        }
      }
    }
  }
}
