/*
 * Renders one member box as a clickable cell of a paging-backed lazy grid and passes the box id to
 * the supplied callback.
 */
package com.dallalix.mystery.ui.cabinet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse

private class CabinetGridItemContent(
    private val boxes: LazyPagingItems<MemberBoxPageResponse>,
    private val onMemberBoxClick: (Int) -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // A null entry, such as an unloaded placeholder, leaves this cell empty.
        val item = boxes[index] ?: return
        // A null id becomes 0 so the guard below rejects it; the click lambda is rebuilt only when
        // this id or the callback changes.
        val memberBoxId = item.id ?: 0
        // A missing or non-positive id makes the item ignore clicks.
        val onClick = remember(memberBoxId, onMemberBoxClick) {
            { if (memberBoxId > 0) onMemberBoxClick(memberBoxId) }
        }
        MemberBoxItem(
            response = item,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
