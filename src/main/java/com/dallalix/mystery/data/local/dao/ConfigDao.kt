/*
 * Keeps the app config as a single row with id 1. Saving replaces that row, and reads come either
 * as a Flow re-emitting on change or once through a suspend call.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.ConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConfig(config: ConfigEntity)
    
    @Query("SELECT * FROM app_config WHERE id = 1")
    fun getConfig(): Flow<ConfigEntity?>
    
    @Query("SELECT * FROM app_config WHERE id = 1")
    suspend fun getConfigSync(): ConfigEntity?
}
