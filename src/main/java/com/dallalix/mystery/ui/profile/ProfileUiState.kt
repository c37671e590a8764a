/*
 * Models the profile screen as loading, loaded with a possibly null user, or failed with a
 * message.
 */
package com.dallalix.mystery.ui.profile

import com.dallalix.mystery.data.local.entity.UserEntity

sealed class ProfileUiState {
    object Loading : ProfileUiState()
    data class Success(val user: UserEntity?) : ProfileUiState()
    data class Error(val message: String) : ProfileUiState()
}
