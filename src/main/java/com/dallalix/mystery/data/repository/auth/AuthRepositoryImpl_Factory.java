/*
 * Builds AuthRepositoryImpl objects by resolving an AuthService and a TokenDao from the two stored
 * providers and passing them to the constructor in that order. create() wraps providers in a
 * factory. newInstance builds a repository directly from resolved values.
 */
package com.dallalix.mystery.data.repository.auth;

import com.dallalix.mystery.data.local.dao.TokenDao;
import com.dallalix.mystery.data.remote.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
    private final Provider<AuthService> authServiceProvider;

    private final Provider<TokenDao> tokenDaoProvider;

    public AuthRepositoryImpl_Factory(Provider<AuthService> authServiceProvider,
            Provider<TokenDao> tokenDaoProvider) {
        this.authServiceProvider = authServiceProvider;
        this.tokenDaoProvider = tokenDaoProvider;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Each call asks both providers again, so any scoping of the service or DAO is decided by
        // those providers, not here.
        return newInstance(authServiceProvider.get(), tokenDaoProvider.get());
    }

    public static AuthRepositoryImpl_Factory create(Provider<AuthService> authServiceProvider,
            Provider<TokenDao> tokenDaoProvider) {
        return new AuthRepositoryImpl_Factory(authServiceProvider, tokenDaoProvider);
    }

    public static AuthRepositoryImpl newInstance(AuthService authService, TokenDao tokenDao) {
        return new AuthRepositoryImpl(authService, tokenDao);
    }
}
