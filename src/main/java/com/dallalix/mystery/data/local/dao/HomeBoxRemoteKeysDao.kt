/*
 * Stores paging keys for home boxes per box id. Conflicting inserts replace existing rows, a
 * lookup returns null for an unknown boxId, and clearAll empties the table.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.HomeBoxRemoteKeys

@Dao
interface HomeBoxRemoteKeysDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKeys: List<HomeBoxRemoteKeys>)
    
    @Query("SELECT * FROM home_box_remote_keys WHERE boxId = :boxId")
    suspend fun getRemoteKeysForBox(boxId: Int): HomeBoxRemoteKeys?
    
    @Query("DELETE FROM home_box_remote_keys")
    suspend fun clearAll()
}
