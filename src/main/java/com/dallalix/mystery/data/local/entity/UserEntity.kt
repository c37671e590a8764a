package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * User 实体类
 *
 * 存储用户信息，使用 @Entity 注解标记为数据库表
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    val id: Long,
    val nickname: String?,
    val avatar: String?,
    val phone: String,
    val personalSignature: String? = null,
    val points: Int?
)
