/*
 * Lazy-list item wrapper that forwards the member box contents list unchanged to
 * MemberBoxRulesSection, adding no layout of its own.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dallalix.mystery.data.remote.model.response.MemberBoxContentsResponse

@Composable
internal fun LazyItemScope.MemberBoxDetailRulesItem(contentsList: List<MemberBoxContentsResponse>) { MemberBoxRulesSection(contentsList) }
