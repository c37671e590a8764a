/*
 * Supplies a UserBoxService to the injection graph. It takes a Retrofit from the stored provider
 * and delegates to NetworkModule.INSTANCE.provideUserBoxService, and a null result throws
 * NullPointerException instead of reaching injection sites.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.UserBoxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserBoxServiceFactory implements Factory<UserBoxService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserBoxServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Queries the Retrofit provider on every call; this factory keeps no service instance of its
   * own.
   */
  @Override
  public UserBoxService get() {
    return provideUserBoxService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserBoxServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserBoxServiceFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit and want the same null check.
   */
  public static UserBoxService provideUserBoxService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserBoxService(retrofit));
  }
}
