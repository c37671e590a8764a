/*
 * Builds PointOrderRepositoryImpl objects from a PointOrderService held behind a provider. get()
 * resolves the provider and passes the service to newInstance, which runs the constructor.
 * create() is a static wrapper around the factory constructor.
 */
package com.dallalix.mystery.data.repository.pointorder;

import com.dallalix.mystery.data.remote.api.PointOrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PointOrderRepositoryImpl_Factory implements Factory<PointOrderRepositoryImpl> {
    private final Provider<PointOrderService> pointOrderServiceProvider;

    public PointOrderRepositoryImpl_Factory(
            Provider<PointOrderService> pointOrderServiceProvider) {
        this.pointOrderServiceProvider = pointOrderServiceProvider;
    }

    @Override
    public PointOrderRepositoryImpl get() {
        // Resolution happens when get() runs, not when the factory is built, so building the
        // factory does not yet request the service.
        return newInstance(pointOrderServiceProvider.get());
    }

    public static PointOrderRepositoryImpl_Factory create(
            Provider<PointOrderService> pointOrderServiceProvider) {
        return new PointOrderRepositoryImpl_Factory(pointOrderServiceProvider);
    }

    public static PointOrderRepositoryImpl newInstance(PointOrderService pointOrderService) {
        return new PointOrderRepositoryImpl(pointOrderService);
    }
}
