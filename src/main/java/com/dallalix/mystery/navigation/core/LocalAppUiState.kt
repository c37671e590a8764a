package com.dallalix.mystery.navigation.core

import androidx.compose.runtime.compositionLocalOf

/**
 * Composition local to provide access to the UI state manager
 */
val LocalAppUiState = compositionLocalOf<AppUiStateManager> { 
    // Fails fast when read without an enclosing provider.
    error("AppUiStateManager not provided") 
}
