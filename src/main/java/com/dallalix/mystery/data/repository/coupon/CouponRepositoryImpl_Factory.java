/*
 * Builds CouponRepositoryImpl objects from a single CouponService. get() resolves the service from
 * the stored provider and forwards it to newInstance, which calls the constructor. create() only
 * wraps a provider, and no instance is cached, so every get() yields a new repository.
 */
package com.dallalix.mystery.data.repository.coupon;

import com.dallalix.mystery.data.remote.api.CouponService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CouponRepositoryImpl_Factory implements Factory<CouponRepositoryImpl> {
    private final Provider<CouponService> couponServiceProvider;

    public CouponRepositoryImpl_Factory(Provider<CouponService> couponServiceProvider) {
        this.couponServiceProvider = couponServiceProvider;
    }

    @Override
    public CouponRepositoryImpl get() {
        return newInstance(couponServiceProvider.get());
    }

    public static CouponRepositoryImpl_Factory create(Provider<CouponService> couponServiceProvider) {
        return new CouponRepositoryImpl_Factory(couponServiceProvider);
    }

    public static CouponRepositoryImpl newInstance(CouponService couponService) {
        return new CouponRepositoryImpl(couponService);
    }
}
