/*
 * Holds the root composable content as reusable lambdas: sharedTransitionContent, run inside a
 * SharedTransitionScope, publishes that scope through LocalSharedTransitionScope and then draws
 * the root navigation host.
 */
package com.dallalix.mystery

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dallalix.mystery.navigation.RootNavHost

/**
 * When invoked from sharedTransitionContent, RootNavHost and its screens can read
 * LocalSharedTransitionScope.
 */
internal val rootNavHostContent: @Composable () -> Unit = {
  RootNavHost()
}

// Makes the shared transition scope available to the navigation host below it.
@OptIn(ExperimentalSharedTransitionApi::class)
internal val sharedTransitionContent: @Composable SharedTransitionScope.() -> Unit = {
  CompositionLocalProvider(
      LocalSharedTransitionScope provides
          this
  ) { rootNavHostContent() }
}
