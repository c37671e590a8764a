package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dallalix.mystery.data.remote.model.response.AreaTree

/**
 * 地区树实体
 *
 * 用于缓存地区树形数据
 */
@Entity(tableName = "area_tree")
data class AreaTreeEntity(
    @PrimaryKey
    val id: Int = 1, // 只存储一份
    val areaTree: List<AreaTree> = emptyList()
)
