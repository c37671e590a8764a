/*
 * Supplies a SystemService to the injection graph. It fetches a Retrofit from its provider and
 * delegates to NetworkModule.INSTANCE.provideSystemService, and a null result fails with
 * NullPointerException rather than being injected.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.SystemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSystemServiceFactory implements Factory<SystemService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSystemServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit provider is called on each invocation, so sharing one Retrofit across services
   * depends on that provider, not on this class.
   */
  @Override
  public SystemService get() {
    return provideSystemService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSystemServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSystemServiceFactory(retrofitProvider);
  }

  /**
   * Static path usable without a provider when a Retrofit is already at hand.
   */
  public static SystemService provideSystemService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSystemService(retrofit));
  }
}
