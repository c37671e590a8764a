package com.dallalix.mystery.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Box 远程键实体
 *
 * 用于 RemoteMediator 记录分页状态
 */
@Entity(tableName = "box_remote_keys")
data class BoxRemoteKeys(
    @PrimaryKey
    val boxId: Int,
    val prevKey: Int?,
    val nextKey: Int?
)
