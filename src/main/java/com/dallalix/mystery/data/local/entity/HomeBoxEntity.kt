package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * 首页盒子实体
 *
 * 用于缓存首页的盒子数据
 */
@Entity(tableName = "home_boxes")
data class HomeBoxEntity(
    @PrimaryKey
    val id: Int,
    val category: String?,
    val title: String?,
    val coverImage: String?,
    val singlePrice: BigDecimal?,
    val indexInResponse: Int? // 用于排序，保持 API 返回顺序
)
