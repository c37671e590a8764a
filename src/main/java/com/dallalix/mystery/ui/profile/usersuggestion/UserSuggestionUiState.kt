/*
 * Holds the feedback text being edited and whether a submission is running.
 */
package com.dallalix.mystery.ui.profile.usersuggestion

data class UserSuggestionUiState(
    val message: String = "",
    val isLoading: Boolean = false
)
