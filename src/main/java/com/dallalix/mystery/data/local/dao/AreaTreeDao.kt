/*
 * Keeps the area tree as a single row with id 1. Saving replaces that row, which can be read as a
 * Flow that re-emits on change or once through a suspend call.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.AreaTreeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AreaTreeDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAreaTree(entity: AreaTreeEntity)
    
    @Query("SELECT * FROM area_tree WHERE id = 1")
    fun getAreaTree(): Flow<AreaTreeEntity?>
    
    @Query("SELECT * FROM area_tree WHERE id = 1")
    suspend fun getAreaTreeSync(): AreaTreeEntity?
}
