/*
 * Defines the Room table "boxes", indexed on indexInResponse so that ordering rows by it is cheap.
 */
package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * Box 实体类
 *
 * 存储盒子数据，支持分页加载
 */
@Entity(
    tableName = "boxes",
    indices = [Index("indexInResponse")]
)
/**
 * Unlike HomeBoxEntity, indexInResponse cannot be null here, so every row must carry a position.
 */
data class BoxEntity(
    @PrimaryKey
    val id: Int,
    val category: String?,
    val title: String?,
    val coverImage: String?,
    val singlePrice: BigDecimal?,
    val indexInResponse: Int // 用于排序，保持分页顺序
)
