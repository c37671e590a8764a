/*
 * Builds AuthInterceptor objects for Dagger by resolving a TokenManager and an AuthEventBus from
 * two providers and passing them to the constructor. The static create wraps the providers in a
 * factory. newInstance lets callers build an interceptor directly from values they already hold.
 */
package com.dallalix.mystery.data.remote.core.interceptor;

import com.dallalix.mystery.data.remote.core.event.AuthEventBus;
import com.dallalix.mystery.data.remote.core.manager.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<TokenManager> tokenManagerProvider;

    private final Provider<AuthEventBus> authEventBusProvider;

    public AuthInterceptor_Factory(Provider<TokenManager> tokenManagerProvider,
            Provider<AuthEventBus> authEventBusProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.authEventBusProvider = authEventBusProvider;
    }

    @Override
    public AuthInterceptor get() {
        // Both providers are queried on every call, token manager first, so each get() returns a
        // fresh interceptor built from whatever instances the providers hand back.
        return newInstance(tokenManagerProvider.get(), authEventBusProvider.get());
    }

    public static AuthInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider,
            Provider<AuthEventBus> authEventBusProvider) {
        return new AuthInterceptor_Factory(tokenManagerProvider, authEventBusProvider);
    }

    public static AuthInterceptor newInstance(TokenManager tokenManager, AuthEventBus authEventBus) {
        return new AuthInterceptor(tokenManager, authEventBus);
    }
}
