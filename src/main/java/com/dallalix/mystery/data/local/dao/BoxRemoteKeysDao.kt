/*
 * Stores paging keys per box id. Inserting a conflicting row replaces it, a lookup for an unknown
 * boxId returns null, and clearAll empties the table.
 */
package com.dallalix.mystery.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallalix.mystery.data.local.entity.BoxRemoteKeys

@Dao
interface BoxRemoteKeysDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKeys: List<BoxRemoteKeys>)
    
    @Query("SELECT * FROM box_remote_keys WHERE boxId = :boxId")
    suspend fun getRemoteKeysForBox(boxId: Int): BoxRemoteKeys?
    
    @Query("DELETE FROM box_remote_keys")
    suspend fun clearAll()
}
