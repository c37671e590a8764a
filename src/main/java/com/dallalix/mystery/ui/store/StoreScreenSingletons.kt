/*
 * Top-level composable lambdas for the store screen's top bar, grid footers and retry label. The
 * footer lambdas take a LazyGridItemScope receiver, so they fit a lazy grid item's content slot.
 */
package com.dallalix.mystery.ui.store

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * StoreScreen 中用到的不随状态变化的 Composable 声明为稳定单例，
 * 避免参数位置分配新 lambda 导致子树无意义重组。
 */
internal val storeTopBar: @Composable () -> Unit = { StoreAppBar() }

internal val loadingFooter: @Composable LazyGridItemScope.() -> Unit = { LoadingItem() }

internal val noMoreDataFooter: @Composable LazyGridItemScope.() -> Unit = { NoMoreDataItem() }

/**
 * The RowScope receiver matches a Material button's content slot, so this label can be passed
 * directly as button content.
 */
internal val retryButtonText: @Composable RowScope.() -> Unit = { Text(text = "点击重试") }
