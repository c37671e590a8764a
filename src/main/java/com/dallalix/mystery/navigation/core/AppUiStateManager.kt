package com.dallalix.mystery.navigation.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.dallalix.mystery.navigation.topbar.AppTopBar
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

/**
 * Utility class to manage top bar and bottom bar state and configuration across the app.
 * This allows any composable to easily configure the app bars and their navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AppUiStateManager {
    /**
     * Held in Compose state so composables that read uiState recompose whenever a setter replaces
     * it.
     */
    private val uiStateHolder = mutableStateOf(AppUiState())

    private fun setUiState(state: AppUiState) {
        uiStateHolder.value = state
    }

    val uiState: AppUiState
        get() = uiStateHolder.value

    /**
     * Set a custom top app bar
     */
    fun setCustomTopBar(
        isVisible: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Copying from the current state keeps isBottomBarVisible unchanged.
        setUiState(uiState.copy(topBarContent = content, isTopBarVisible = isVisible))
    }

    /**
     * Set a standard top app bar with common configurations
     */
    fun setStandardTopBar(
        title: String,
        showBackButton: Boolean = true,
        onBackClick: (() -> Unit)? = null,
        actions: @Composable RowScope.() -> Unit = {}
    ) {
        setCustomTopBar {
            // Created inside the content lambda because enterAlwaysScrollBehavior is composable
            // and cannot run in this non-composable setter.
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            // With a back handler the bar is the child bar, which has the back button and actions.
            if (showBackButton && onBackClick != null) {
                ChildAppTopBar(
                    toolbarTitle = title,
                    barScrollBehavior = scrollBehavior,
                    onBackPressed = onBackClick,
                    actions = actions
                )
            } else {
                AppTopBar(
                    toolbarTitle = title,
                    barScrollBehavior = scrollBehavior,
                    onSettingsClick = {}
                )
            }
        }
    }

    /**
     * Configure a ChildAppTopBar specifically for child app content
     * and set the bottom bar visibility as specified
     */
    fun setChildAppTopBar(
        title: String,
        actions: @Composable RowScope.() -> Unit = {},
        onBackPressed: () -> Unit,
        isBottomBarVisible: Boolean = false
    ) {
        setCustomTopBar {
            ChildAppTopBar(
                toolbarTitle = title,
                barScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
                onBackPressed = onBackPressed,
                actions = actions
            )
        }
        // Runs after the top bar update and copies the state that update produced, so both changes
        // are kept.
        setBottomBarVisibility(isBottomBarVisible)
    }

    /**
     * Hide the top app bar
     */
    fun hideTopBar() {
        // Clears the content as well as hiding it, unlike hideTopAndBottomBar.
        setUiState(uiState.copy(topBarContent = {}, isTopBarVisible = false))
    }

    /**
     * Set bottom bar visibility
     */
    fun setBottomBarVisibility(visible: Boolean) {
        setUiState(uiState.copy(isBottomBarVisible = visible))
    }

    /**
     * Show only the content (hide both top and bottom bars)
     */
    fun hideTopAndBottomBar() {
        setUiState(uiState.copy(isTopBarVisible = false, isBottomBarVisible = false))
    }
}
