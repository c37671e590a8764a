/*
 * Declares the Room database with eight tables: user, token, config, area tree, and two box lists
 * that each have a remote-keys table. It hands out one DAO per table, and Room generates the
 * implementation. The registered converters let BigDecimal, List<AreaTree> and ConfigResponse
 * fields be stored as text columns. The schema is version 2 with export turned off, so changing an
 * entity needs a version bump and a migration or fallback where the database is built.
 */
package com.dallalix.mystery.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dallalix.mystery.data.local.dao.AreaTreeDao
import com.dallalix.mystery.data.local.dao.BoxDao
import com.dallalix.mystery.data.local.dao.BoxRemoteKeysDao
import com.dallalix.mystery.data.local.dao.ConfigDao
import com.dallalix.mystery.data.local.dao.HomeBoxDao
import com.dallalix.mystery.data.local.dao.HomeBoxRemoteKeysDao
import com.dallalix.mystery.data.local.dao.TokenDao
import com.dallalix.mystery.data.local.dao.UserDao
import com.dallalix.mystery.data.local.entity.AreaTreeEntity
import com.dallalix.mystery.data.local.entity.BoxEntity
import com.dallalix.mystery.data.local.entity.BoxRemoteKeys
import com.dallalix.mystery.data.local.entity.ConfigEntity
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.local.entity.HomeBoxRemoteKeys
import com.dallalix.mystery.data.local.entity.TokenEntity
import com.dallalix.mystery.data.local.entity.UserEntity

/**
 * Room Database 主类
 */
@Database(
    entities = [
        UserEntity::class,
        TokenEntity::class,
        ConfigEntity::class,
        AreaTreeEntity::class,
        BoxEntity::class,
        BoxRemoteKeys::class,
        HomeBoxEntity::class,
        HomeBoxRemoteKeys::class
    ],
    version = 2,
    exportSchema = false
)
/**
 * BigDecimal columns are stored as plain-string text; the area tree and the config as Gson JSON.
 */
@TypeConverters(
    com.dallalix.mystery.data.local.converters.BigDecimalConverter::class,
    com.dallalix.mystery.data.local.converters.AreaTreeListConverter::class,
    com.dallalix.mystery.data.local.converters.ConfigConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    
    abstract fun userDao(): UserDao
    
    abstract fun tokenDao(): TokenDao
    
    abstract fun configDao(): ConfigDao
    
    abstract fun areaTreeDao(): AreaTreeDao
    
    /**
     * Boxes and home boxes each pair a paged data DAO with a remote-keys DAO that is looked up by
     * boxId.
     */
    abstract fun boxDao(): BoxDao
    
    abstract fun boxRemoteKeysDao(): BoxRemoteKeysDao
    
    abstract fun homeBoxDao(): HomeBoxDao
    
    abstract fun homeBoxRemoteKeysDao(): HomeBoxRemoteKeysDao
}
