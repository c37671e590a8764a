package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dallalix.mystery.data.remote.model.response.ConfigResponse

/**
 * 应用配置实体
 *
 * 用于缓存从后端获取的应用配置信息
 */
@Entity(tableName = "app_config")
data class ConfigEntity(
    @PrimaryKey
    val id: Int = 1, // 只存储一份配置
    val config: ConfigResponse
)
