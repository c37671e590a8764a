/*
 * Caches home boxes for paging: insertAll upserts rows, and the paging source pages them in server
 * order.
 */
package com.dallalix.mystery.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.HomeBoxEntity

@Dao
interface HomeBoxDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(boxes: List<HomeBoxEntity>)
    
    /**
     * Server order (indexInResponse), then by id; unlike boxes, there is no category filter.
     */
    @Query("SELECT * FROM home_boxes ORDER BY indexInResponse ASC, id ASC")
    fun getHomeBoxPagingSource(): PagingSource<Int, HomeBoxEntity>
    
    /**
     * Room invalidates any open PagingSource on home_boxes after this delete, so a collecting
     * pager reloads from an empty table.
     */
    @Query("DELETE FROM home_boxes")
    suspend fun clearAll()
}
