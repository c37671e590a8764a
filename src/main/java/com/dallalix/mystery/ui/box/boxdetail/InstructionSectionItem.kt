/*
 * Wraps a box info response as a composable lazy-list item that passes the box's contents list to
 * DrawInstructionSection.
 */
package com.dallalix.mystery.ui.box.boxdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse

internal class InstructionSectionItem(
    private val boxInfo: BoxInfoResponse
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null contents list becomes an empty list, so the section is still drawn, just with no
        // products.
        val allProducts = boxInfo.boxContentsList ?: emptyList()
        DrawInstructionSection(
            allProducts = allProducts
        )
    }
}
