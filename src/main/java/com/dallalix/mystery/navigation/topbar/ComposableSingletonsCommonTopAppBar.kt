package com.dallalix.mystery.navigation.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$CommonTopAppBarKt` {
    /**
     * Both row lambdas are empty, so each slot shows nothing.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
    }

    /**
     * The accessibility label is a literal string, unlike the child bar's name-based label.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回"
        )
    }
}
