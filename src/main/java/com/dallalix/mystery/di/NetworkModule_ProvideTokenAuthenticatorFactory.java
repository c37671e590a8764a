/*
 * Supplies TokenAuthenticator, built by NetworkModule from a TokenManager that is resolved when
 * get() runs.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.core.authenticator.TokenAuthenticator;
import com.dallalix.mystery.data.remote.core.manager.TokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  /**
   * The AuthInterceptor factory receives the same TokenManager type. Whether both get one shared
   * instance depends on how TokenManager is bound, not on these factories.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public NetworkModule_ProvideTokenAuthenticatorFactory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The provider is read per call, so no TokenManager is created until an authenticator is
    // requested.
    return provideTokenAuthenticator(tokenManagerProvider.get());
  }

  public static NetworkModule_ProvideTokenAuthenticatorFactory create(Provider<TokenManager> tokenManagerProvider) {
    return new NetworkModule_ProvideTokenAuthenticatorFactory(tokenManagerProvider);
  }

  /**
   * A null authenticator from the module throws here, before it can be passed to the HTTP client
   * factory.
   */
  public static TokenAuthenticator provideTokenAuthenticator(TokenManager tokenManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenAuthenticator(tokenManager));
  }
}
