package com.dallalix.mystery.di

import javax.inject.Qualifier

/**
 * 应用级别协程作用域
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
