/*
 * Builds LogisticsRepositoryImpl objects from one LogisticsService. Callers can keep a factory
 * from create() and call get(), which resolves the service each time and builds a new repository.
 * They can also call newInstance with a service they already hold.
 */
package com.dallalix.mystery.data.repository.logistics;

import com.dallalix.mystery.data.remote.api.LogisticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class LogisticsRepositoryImpl_Factory implements Factory<LogisticsRepositoryImpl> {
    private final Provider<LogisticsService> logisticsServiceProvider;

    public LogisticsRepositoryImpl_Factory(Provider<LogisticsService> logisticsServiceProvider) {
        this.logisticsServiceProvider = logisticsServiceProvider;
    }

    @Override
    public LogisticsRepositoryImpl get() {
        // No null check happens here, so whatever the provider returns goes straight to the
        // constructor.
        return newInstance(logisticsServiceProvider.get());
    }

    public static LogisticsRepositoryImpl_Factory create(
            Provider<LogisticsService> logisticsServiceProvider) {
        return new LogisticsRepositoryImpl_Factory(logisticsServiceProvider);
    }

    public static LogisticsRepositoryImpl newInstance(LogisticsService logisticsService) {
        return new LogisticsRepositoryImpl(logisticsService);
    }
}
