/*
 * Builds TokenManager objects from a TokenDao and an AuthService source. The DAO is resolved on
 * each get(), but the AuthService provider is passed through unresolved. TokenManager therefore
 * decides when, and whether, to fetch the service.
 */
package com.dallalix.mystery.data.remote.core.manager;

import com.dallalix.mystery.data.local.dao.TokenDao;
import com.dallalix.mystery.data.remote.api.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class TokenManager_Factory implements Factory<TokenManager> {
    private final Provider<TokenDao> tokenDaoProvider;

    private final Provider<AuthService> authServiceProvider;

    public TokenManager_Factory(Provider<TokenDao> tokenDaoProvider,
            Provider<AuthService> authServiceProvider) {
        this.tokenDaoProvider = tokenDaoProvider;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public TokenManager get() {
        // authServiceProvider is handed over as is, not resolved here. newInstance takes a
        // Provider for that argument, so calling get() on it would not compile.
        return newInstance(tokenDaoProvider.get(), authServiceProvider);
    }

    public static TokenManager_Factory create(Provider<TokenDao> tokenDaoProvider,
            Provider<AuthService> authServiceProvider) {
        return new TokenManager_Factory(tokenDaoProvider, authServiceProvider);
    }

    public static TokenManager newInstance(TokenDao tokenDao,
            Provider<AuthService> authService) {
        return new TokenManager(tokenDao, authService);
    }
}
