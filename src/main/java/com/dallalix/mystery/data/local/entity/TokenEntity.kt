package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Token 实体类
 *
 * 存储用户登录凭证
 */
@Entity(tableName = "tokens")
data class TokenEntity(
    @PrimaryKey
    val id: Int = 1, // 只存储一份 Token
    val accessToken: String?,
    val refreshToken: String?
)
