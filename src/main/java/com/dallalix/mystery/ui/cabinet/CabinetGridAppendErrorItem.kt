/*
 * Renders a grid cell for a failed append load, showing the error message and retrying the paging
 * data when clicked.
 */
package com.dallalix.mystery.ui.cabinet

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse

private class CabinetGridAppendErrorItem(
    private val appendState: LoadState,
    private val boxes: LazyPagingItems<MemberBoxPageResponse>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // Only an Error state may be passed, since any other LoadState makes this cast throw; a
        // null message falls back to fixed text.
        val message = (appendState as LoadState.Error).error.message ?: "加载失败"
        CabinetErrorItem(
            text = message,
            onClick = { boxes.retry() }
        )
    }
}
