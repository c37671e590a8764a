package com.dallalix.mystery.ui.box.boxdetail

import androidx.compose.runtime.MutableState

/** Opens payment if the user is logged in, otherwise shows the login dialog. */
internal class LoginCheck(
    private val viewModel: BoxDetailViewModel,
    private val onNavigateToPayment: () -> Unit,
    private val showLoginDialogState: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Login is checked on every invoke, so a login made after construction is honoured.
        if (viewModel.isLoggedIn()) {
            onNavigateToPayment()
        } else {
            showLoginDialogState.value = true
        }
    }
}
