package com.dallalix.mystery.ui.profile.logistics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the spacer item as one shared lambda instance; it captures nothing, so every caller reuses
 * it.
 */
object `ComposableSingletons$LogisticsDetailScreenKt` {
    // Lazy list item that only adds 16.dp of vertical space
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
