/*
 * Builds AuthInterceptor from a TokenManager and an AuthEventBus, both drawn from their providers
 * when get() runs and passed to NetworkModule.provideAuthInterceptor.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.core.event.AuthEventBus;
import com.dallalix.mystery.data.remote.core.interceptor.AuthInterceptor;
import com.dallalix.mystery.data.remote.core.manager.TokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  /**
   * This TokenManager type is also what the TokenAuthenticator factory receives, so both
   * components draw on the same kind of token state.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Neither provider is read in the constructor; both are resolved only when an interceptor is
   * requested.
   */
  private final Provider<AuthEventBus> authEventBusProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(Provider<TokenManager> tokenManagerProvider, Provider<AuthEventBus> authEventBusProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.authEventBusProvider = authEventBusProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The arguments are passed by position, token manager first and event bus second, matching the
    // module method's parameter order.
    return provideAuthInterceptor(tokenManagerProvider.get(), authEventBusProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(Provider<TokenManager> tokenManagerProvider, Provider<AuthEventBus> authEventBusProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(tokenManagerProvider, authEventBusProvider);
  }

  /**
   * The module's result goes through a null check, so a missing interceptor fails injection
   * instead of reaching the HTTP client.
   */
  public static AuthInterceptor provideAuthInterceptor(TokenManager tokenManager, AuthEventBus authEventBus) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(tokenManager, authEventBus));
  }
}
