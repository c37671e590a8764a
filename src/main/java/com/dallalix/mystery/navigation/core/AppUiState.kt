package com.dallalix.mystery.navigation.core

import androidx.compose.runtime.Composable

/**
 * Current configuration of the app bars: the top bar content and whether
 * the top and bottom bars are visible.
 */
data class AppUiState(
    val topBarContent: @Composable () -> Unit = {},
    val isTopBarVisible: Boolean = false,
    val isBottomBarVisible: Boolean = true
)
