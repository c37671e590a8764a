/*
 * Claims the check-in reward for a logged-in user and passes the result message to the snackbar.
 */
package com.dallalix.mystery.ui.home.checkin

import androidx.compose.runtime.MutableState

import com.dallalix.mystery.ui.snackbar.SnackBarManager

/**
 * 领取奖励（如果已登录）
 */
internal suspend fun claimRewardIfLoggedIn(
    viewModel: CheckInViewModel,
    showLoginDialog: MutableState<Boolean>
) {
    if (viewModel.isLoggedIn()) {
        viewModel.claimReward { message ->
            SnackBarManager.showMessage(message)
        }
    } else {
        // This path only raises the login dialog flag and attempts no claim.
        showLoginDialog.value = true
    }
}
