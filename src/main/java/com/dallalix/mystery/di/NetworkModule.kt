/*
 * Builds the single networking stack that every remote service shares. A base URL feeds Retrofit,
 * which runs on one OkHttpClient carrying the auth interceptor, the token authenticator and a
 * logging interceptor. Each Service interface is then created from that Retrofit instance. Because
 * every provider is a singleton, all services share one client and one TokenManager. TokenManager
 * and AuthEventBus must be bound elsewhere, since this module only passes them into the auth
 * components.
 */
package com.dallalix.mystery.di

import com.dallalix.mystery.data.remote.api.AddressService
import com.dallalix.mystery.data.remote.api.AuthService
import com.dallalix.mystery.data.remote.api.BoxService
import com.dallalix.mystery.data.remote.api.CheckInService
import com.dallalix.mystery.data.remote.api.CouponService
import com.dallalix.mystery.data.remote.api.CustomerService
import com.dallalix.mystery.data.remote.api.FileService
import com.dallalix.mystery.data.remote.api.LogisticsService
import com.dallalix.mystery.data.remote.api.OrderService
import com.dallalix.mystery.data.remote.api.PointOrderService
import com.dallalix.mystery.data.remote.api.PointsRedeemService
import com.dallalix.mystery.data.remote.api.ProductService
import com.dallalix.mystery.data.remote.api.SystemService
import com.dallalix.mystery.data.remote.api.UserBoxService
import com.dallalix.mystery.data.remote.api.UserService
import com.dallalix.mystery.data.remote.api.UserSuggestionService
import com.dallalix.mystery.data.remote.core.authenticator.TokenAuthenticator
import com.dallalix.mystery.data.remote.core.event.AuthEventBus
import com.dallalix.mystery.data.remote.core.interceptor.AuthInterceptor
import com.dallalix.mystery.data.remote.core.manager.TokenManager

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络层模块
 * - 提供 Retrofit / OkHttp / Interceptor / Authenticator 等网络组件
 * - 提供所有业务域的 Retrofit Service 实例
 * - 应用级单例，随进程存活
 */
@Module
object NetworkModule {

    // ===========================
    // 基础网络配置
    // ===========================

    @Provides
    @Singleton
    @Named("BaseUrl")
    fun provideBaseUrl(): String = System.getProperty("mystery.baseUrl", "https://api.shop.example/mystery/")

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // At NONE nothing is logged; higher levels would also show headers added by
            // authInterceptor, because this interceptor is added after it and so runs later.
            level = HttpLoggingInterceptor.Level.NONE
        }

    /**
     * Application interceptors run in the order added, so authInterceptor sees each request before
     * the logger does. OkHttp calls the authenticator only when a response comes back 401. Only
     * the connect timeout is set, and read and write timeouts keep OkHttp's defaults.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .authenticator(tokenAuthenticator)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(10L, TimeUnit.SECONDS)
            .build()

    /**
     * Gson with default settings converts request and response bodies for every service created
     * below.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory =
        GsonConverterFactory.create()

    /**
     * Retrofit rejects a base URL without a trailing '/', so a value set through the
     * mystery.baseUrl property must keep it; service paths resolve relative to that URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        @Named("BaseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .build()

    // ===========================
    // Token & 认证拦截器
    // ===========================

    @Provides
    @Singleton
    fun provideTokenAuthenticator(tokenManager: TokenManager): TokenAuthenticator =
        TokenAuthenticator(tokenManager)

    /**
     * Both auth components receive the same singleton TokenManager; only the interceptor also gets
     * the AuthEventBus.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(
        tokenManager: TokenManager,
        authEventBus: AuthEventBus
    ): AuthInterceptor =
        AuthInterceptor(tokenManager, authEventBus)

    // ===========================
    // Retrofit Service 提供
    // ===========================

    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideCheckInService(retrofit: Retrofit): CheckInService =
        retrofit.create(CheckInService::class.java)

    /**
     * UserRepositoryImpl uses this instance for modify, cancel and its profile fetch.
     */
    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideUserBoxService(retrofit: Retrofit): UserBoxService =
        retrofit.create(UserBoxService::class.java)

    @Provides
    @Singleton
    fun provideSystemService(retrofit: Retrofit): SystemService =
        retrofit.create(SystemService::class.java)

    @Provides
    @Singleton
    fun provideAddressService(retrofit: Retrofit): AddressService =
        retrofit.create(AddressService::class.java)

    @Provides
    @Singleton
    fun provideBoxService(retrofit: Retrofit): BoxService =
        retrofit.create(BoxService::class.java)

    @Provides
    @Singleton
    fun provideOrderService(retrofit: Retrofit): OrderService =
        retrofit.create(OrderService::class.java)

    @Provides
    @Singleton
    fun provideLogisticsService(retrofit: Retrofit): LogisticsService =
        retrofit.create(LogisticsService::class.java)

    @Provides
    @Singleton
    fun providePointOrderService(retrofit: Retrofit): PointOrderService =
        retrofit.create(PointOrderService::class.java)

    /**
     * Dagger binds by return type, so the method name here and the Api suffixes below do not
     * affect what gets injected.
     */
    @Provides
    @Singleton
    fun providePointsRedemptionService(retrofit: Retrofit): PointsRedeemService =
        retrofit.create(PointsRedeemService::class.java)

    @Provides
    @Singleton
    fun provideProductService(retrofit: Retrofit): ProductService =
        retrofit.create(ProductService::class.java)

    @Provides
    @Singleton
    fun provideFileService(retrofit: Retrofit): FileService =
        retrofit.create(FileService::class.java)

    @Provides
    @Singleton
    fun provideCustomerServiceApi(retrofit: Retrofit): CustomerService =
        retrofit.create(CustomerService::class.java)

    @Provides
    @Singleton
    fun provideUserSuggestionServiceApi(retrofit: Retrofit): UserSuggestionService =
        retrofit.create(UserSuggestionService::class.java)

    /**
     * A new service needs a provider like this one; without it, injecting the interface fails at
     * Dagger compile time.
     */
    @Provides
    @Singleton
    fun provideCouponService(retrofit: Retrofit): CouponService =
        retrofit.create(CouponService::class.java)
}
