/*
 * Opens the Room database file "mystery.db" once per singleton component and exposes its four DAOs
 * as separate bindings, each taken from that injected database.
 */
package com.dallalix.mystery.di

import android.content.Context
import androidx.room.Room
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.local.dao.AreaTreeDao
import com.dallalix.mystery.data.local.dao.ConfigDao
import com.dallalix.mystery.data.local.dao.TokenDao
import com.dallalix.mystery.data.local.dao.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * 数据库提供者：Room 数据库及其 DAO
 */
@Module
object DatabaseModule {

    /**
     * 版本升级没有迁移脚本，缓存数据可以丢弃后重新从服务端获取
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "mystery.db")
            .fallbackToDestructiveMigration(true)
            .build()

    /**
     * These DAO methods are unscoped, so each injection asks the database for its DAO again; what
     * is shared is the single AppDatabase they all receive.
     */
    @Provides
    fun provideTokenDao(appDatabase: AppDatabase): TokenDao = appDatabase.tokenDao()

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

    @Provides
    fun provideConfigDao(appDatabase: AppDatabase): ConfigDao = appDatabase.configDao()

    /**
     * The same pattern applies here: no caching in the module, only a lookup on the injected
     * database.
     */
    @Provides
    fun provideAreaTreeDao(appDatabase: AppDatabase): AreaTreeDao = appDatabase.areaTreeDao()
}
