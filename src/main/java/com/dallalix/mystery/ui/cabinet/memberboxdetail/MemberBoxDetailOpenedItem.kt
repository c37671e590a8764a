/*
 * Lazy-list item wrapper that hands the whole member box detail response straight to
 * OpenedItemSection for rendering.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse

@Composable
internal fun LazyItemScope.MemberBoxDetailOpenedItem(
    detail: MemberBoxDetailResponse
) { OpenedItemSection(detail) }
