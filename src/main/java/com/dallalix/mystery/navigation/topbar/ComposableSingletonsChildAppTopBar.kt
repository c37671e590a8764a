/*
 * Keeps two reusable composable lambdas for a child top bar: an empty actions slot and a
 * back-arrow icon.
 */
package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$ChildAppTopBarKt` {
    internal val noActions: @Composable RowScope.() -> Unit = {
    }

    /**
     * The content description reuses the mirrored arrow icon's own name, so accessibility services
     * read out that name.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = Icons.AutoMirrored.Outlined.ArrowBack.name
        )
    }
}
