/*
 * Shows the submit button's label, which switches to the in-progress text while isLoading is true.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun RowScope.SubmitLabelContent(
    uiState: State<CustomerServiceUiState>
) {
    // Reading uiState.value here makes the label recompose whenever isLoading changes.
    Text(
        text = if (uiState.value.isLoading) "提交中…" else "提交留言",
        style = MaterialTheme.typography.titleMedium
    )
}
