package com.dallalix.mystery.ui.profile.edit

import com.dallalix.mystery.data.local.entity.UserEntity

/**
 * 资料编辑 UI 状态
 */
data class ProfileEditUiState(
    val user: UserEntity? = null,
    val nickname: String = "",
    val personalSignature: String = "",
    val avatarUri: String? = null,
    val isLoading: Boolean = false
)
