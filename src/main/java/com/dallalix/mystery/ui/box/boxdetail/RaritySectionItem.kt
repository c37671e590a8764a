/*
 * Composable lazy-list item that passes a box's rarity list and its content count to
 * RaritySection.
 */
package com.dallalix.mystery.ui.box.boxdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse

internal class RaritySectionItem(
    private val boxInfo: BoxInfoResponse
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Null lists fall back to empty and zero, so a null contents list gives a totalQuantity of
        // 0.
        val raritySections = boxInfo.boxRarityList ?: emptyList()
        RaritySection(
            boxRarityList = raritySections,
            totalQuantity = boxInfo.boxContentsList?.size ?: 0
        )
    }
}
