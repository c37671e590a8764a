/*
 * Tells Dagger which concrete class to supply for each of twelve repository interfaces. Consumers,
 * such as the system use cases, inject the interface and receive the matching implementation. Each
 * abstract @Binds method takes one implementation and returns its interface. Dagger reads these
 * declarations at compile time and never calls them. The methods share no state, and their order
 * has no effect.
 */
package com.dallalix.mystery.di

import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.auth.AuthRepositoryImpl
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.box.BoxRepositoryImpl
import com.dallalix.mystery.data.repository.coupon.CouponRepository
import com.dallalix.mystery.data.repository.coupon.CouponRepositoryImpl
import com.dallalix.mystery.data.repository.logistics.LogisticsRepository
import com.dallalix.mystery.data.repository.logistics.LogisticsRepositoryImpl
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepositoryImpl
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.order.OrderRepositoryImpl
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepositoryImpl
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepository
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepositoryImpl
import com.dallalix.mystery.data.repository.product.ProductRepository
import com.dallalix.mystery.data.repository.product.ProductRepositoryImpl
import com.dallalix.mystery.data.repository.system.SystemRepository
import com.dallalix.mystery.data.repository.system.SystemRepositoryImpl
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.data.repository.user.AddressRepositoryImpl
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.data.repository.user.UserRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    
    @Binds
    abstract fun bindAuthRepository(
        impl: AuthRepositoryImpl
    ): AuthRepository

    @Binds
    abstract fun bindPointOrderRepository(
        impl: PointOrderRepositoryImpl
    ): PointOrderRepository

    /**
     * This binding supplies the SystemRepository that GetAppConfigUseCase and both refresh use
     * cases receive in their constructors.
     */
    @Binds
    abstract fun bindSystemRepository(
        impl: SystemRepositoryImpl
    ): SystemRepository

    @Binds
    abstract fun bindAddressRepository(
        impl: AddressRepositoryImpl
    ): AddressRepository

    @Binds
    abstract fun bindLogisticsRepository(
        impl: LogisticsRepositoryImpl
    ): LogisticsRepository

    @Binds
    abstract fun bindCouponRepository(
        impl: CouponRepositoryImpl
    ): CouponRepository

    @Binds
    abstract fun bindPointsRedemptionRepository(
        impl: PointsRedeemRepositoryImpl
    ): PointsRedeemRepository

    @Binds
    abstract fun bindUserRepository(
        impl: UserRepositoryImpl
    ): UserRepository

    @Binds
    abstract fun bindBoxRepository(
        impl: BoxRepositoryImpl
    ): BoxRepository

    @Binds
    abstract fun bindOrderRepository(
        impl: OrderRepositoryImpl
    ): OrderRepository

    @Binds
    abstract fun bindProductRepository(
        impl: ProductRepositoryImpl
    ): ProductRepository

    /**
     * Binding the same interface twice within one component makes Dagger fail at compile time.
     */
    @Binds
    abstract fun bindMemberBoxRepository(
        impl: MemberBoxRepositoryImpl
    ): MemberBoxRepository
}
