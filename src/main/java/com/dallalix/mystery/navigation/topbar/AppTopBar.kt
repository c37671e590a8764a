/*
 * Renders the compact center-aligned title bar for top-level screens. It keeps no state of its
 * own: the caller's title, scroll behavior and settings callback go straight into
 * CenterAlignedTopAppBar slots. The height and the navigation slot are fixed here.
 */
package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Top bar for top-level screens; the action button calls onSettingsClick. barScrollBehavior
 * reacts only when it is also attached to the scrolling content.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AppTopBar(
    toolbarTitle: String,
    barScrollBehavior: TopAppBarScrollBehavior,
    onSettingsClick: () -> Unit,
) {
    // expandedHeight pins the bar at 32.dp, below the Material default, so the title and icon
    // buttons are laid out within that compact height.
    CenterAlignedTopAppBar(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The Row only centers the text vertically; horizontal centering comes from
                // CenterAlignedTopAppBar itself.
                Text(
                    text = toolbarTitle,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        navigationIcon = `ComposableSingletons$AppTopBarKt`.menuButton,
        actions = {
            IconButton(
                onClick = onSettingsClick,
                content = `ComposableSingletons$AppTopBarKt`.settingsIcon
            )
        },
        expandedHeight = 32.dp,
        scrollBehavior = barScrollBehavior,
    )
}
