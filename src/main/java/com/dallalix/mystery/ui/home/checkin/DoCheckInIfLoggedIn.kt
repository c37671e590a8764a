/*
 * Performs the check-in for a logged-in user and passes the result message to the snackbar.
 */
package com.dallalix.mystery.ui.home.checkin

import androidx.compose.runtime.MutableState

import com.dallalix.mystery.ui.snackbar.SnackBarManager

/**
 * 执行签到（如果已登录）
 */
internal suspend fun doCheckInIfLoggedIn(
    viewModel: CheckInViewModel,
    showLoginDialog: MutableState<Boolean>
) {
    if (viewModel.isLoggedIn()) {
        viewModel.doCheckIn { message ->
            SnackBarManager.showMessage(message)
        }
    } else {
        // This path only raises the login dialog flag and attempts no check-in.
        showLoginDialog.value = true
    }
}
