/*
 * Keeps three reusable composable lambdas for a common top app bar: two empty row slots and a
 * filled back-arrow icon.
 */
package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$CommonTopAppBarKt` {
    internal val noActions: @Composable RowScope.() -> Unit = {
    }

    internal val emptyRow: @Composable RowScope.() -> Unit = {
    }

    /**
     * Uses the filled arrow style, and its description is fixed text rather than the icon's name.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回"
        )
    }
}
