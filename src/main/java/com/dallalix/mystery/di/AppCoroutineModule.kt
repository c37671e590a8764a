/*
 * Provides one process-wide CoroutineScope on Dispatchers.Default; its SupervisorJob keeps one
 * failing child from cancelling the scope or its siblings.
 */
package com.dallalix.mystery.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 应用协程提供者：APP协程作用域
 */
@Module
object AppCoroutineModule {

    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )
}
