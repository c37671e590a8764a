/*
 * Holds the token as a single row with id 1. Saving replaces it, and the Flow emits null once
 * clearTokens deletes that row.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.TokenEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveToken(token: TokenEntity)
    
    @Query("SELECT * FROM tokens WHERE id = 1")
    fun getToken(): Flow<TokenEntity?>
    
    @Query("DELETE FROM tokens WHERE id = 1")
    suspend fun clearTokens()
}
