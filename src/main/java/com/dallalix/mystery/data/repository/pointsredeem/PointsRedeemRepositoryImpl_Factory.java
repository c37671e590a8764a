/*
 * Builds PointsRedeemRepositoryImpl objects from a PointsRedeemService. The static create turns a
 * provider into a factory. Each get() on that factory resolves the provider and routes the service
 * through newInstance to the constructor, so two get() calls give two separate repositories.
 */
package com.dallalix.mystery.data.repository.pointsredeem;

import com.dallalix.mystery.data.remote.api.PointsRedeemService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PointsRedeemRepositoryImpl_Factory implements Factory<PointsRedeemRepositoryImpl> {
    // This is the factory's only state. It is final and set once by the constructor.
    private final Provider<PointsRedeemService> pointsRedeemServiceProvider;

    public PointsRedeemRepositoryImpl_Factory(
            Provider<PointsRedeemService> pointsRedeemServiceProvider) {
        this.pointsRedeemServiceProvider = pointsRedeemServiceProvider;
    }

    @Override
    public PointsRedeemRepositoryImpl get() {
        return newInstance(pointsRedeemServiceProvider.get());
    }

    public static PointsRedeemRepositoryImpl_Factory create(
            Provider<PointsRedeemService> pointsRedeemServiceProvider) {
        return new PointsRedeemRepositoryImpl_Factory(pointsRedeemServiceProvider);
    }

    public static PointsRedeemRepositoryImpl newInstance(PointsRedeemService pointsRedeemService) {
        return new PointsRedeemRepositoryImpl(pointsRedeemService);
    }
}
