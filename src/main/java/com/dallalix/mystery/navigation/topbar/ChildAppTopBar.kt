/*
 * Renders the title bar for nested screens, with a back button in the leading slot that calls
 * onBackPressed. The caller supplies the title, scroll behavior, trailing actions and an optional
 * container color. The composable keeps no state and passes these straight to
 * CenterAlignedTopAppBar.
 */
package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * actions has a default, so callers without trailing buttons can leave it out. containerColor is
 * nullable, and null means the theme background rather than a fixed color.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ChildAppTopBar(
    toolbarTitle: String,
    barScrollBehavior: TopAppBarScrollBehavior,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit = `ComposableSingletons$ChildAppTopBarKt`.noActions,
    containerColor: Color? = null
) {
    // A long title is cut to one line with an ellipsis, so it stays between the back button and
    // the actions. Passing null as containerColor gives colorScheme.background; passing a color
    // changes only the container, and the other colors keep their TopAppBarDefaults values.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = toolbarTitle,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed, content = `ComposableSingletons$ChildAppTopBarKt`.backIcon)
        },
        actions = actions,
        expandedHeight = 32.dp,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor ?: MaterialTheme.colorScheme.background
        ),
        scrollBehavior = barScrollBehavior,
    )
}
