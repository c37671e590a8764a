/*
 * Builds OrderRepositoryImpl objects from an OrderService. The factory holds only the provider
 * given to create() or the constructor. get() resolves that provider afresh on every call before
 * passing the result through newInstance, so this class shares no repository instance between
 * calls.
 */
package com.dallalix.mystery.data.repository.order;

import com.dallalix.mystery.data.remote.api.OrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
    private final Provider<OrderService> orderServiceProvider;

    public OrderRepositoryImpl_Factory(Provider<OrderService> orderServiceProvider) {
        this.orderServiceProvider = orderServiceProvider;
    }

    @Override
    public OrderRepositoryImpl get() {
        return newInstance(orderServiceProvider.get());
    }

    public static OrderRepositoryImpl_Factory create(
            Provider<OrderService> orderServiceProvider) {
        return new OrderRepositoryImpl_Factory(orderServiceProvider);
    }

    public static OrderRepositoryImpl newInstance(OrderService orderService) {
        return new OrderRepositoryImpl(orderService);
    }
}
