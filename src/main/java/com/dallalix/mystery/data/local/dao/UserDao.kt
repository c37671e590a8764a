/*
 * Holds the user as a single row with id 1. insertUser replaces it, and the Flow emits null once
 * clearUser deletes that row.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)
    
    @Query("SELECT * FROM user WHERE id = 1")
    fun getUser(): Flow<UserEntity?>
    
    @Query("DELETE FROM user WHERE id = 1")
    suspend fun clearUser()
}
