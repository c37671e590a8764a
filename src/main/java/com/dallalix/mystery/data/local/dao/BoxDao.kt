package com.dallalix.mystery.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.BoxEntity

@Dao
interface BoxDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(boxes: List<BoxEntity>)
    
    /**
     * A null category returns every box; rows keep the server's order (indexInResponse), then id
     * for a stable page order.
     */
    @Query("SELECT * FROM boxes WHERE (:category IS NULL OR category = :category) ORDER BY indexInResponse ASC, id ASC")
    fun getPagingSource(category: String? = null): PagingSource<Int, BoxEntity>
    
    /**
     * Clears only box rows; their remote keys go through their own DAO.
     */
    @Query("DELETE FROM boxes")
    suspend fun clearAll()
}
