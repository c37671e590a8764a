package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 首页盒子远程键实体
 *
 * 用于 RemoteMediator 记录分页状态
 */
@Entity(tableName = "home_box_remote_keys")
data class HomeBoxRemoteKeys(
    @PrimaryKey
    val boxId: Int,
    val prevKey: Int?,
    val nextKey: Int?
)
