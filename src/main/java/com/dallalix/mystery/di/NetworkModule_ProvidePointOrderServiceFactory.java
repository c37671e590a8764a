/*
 * Supplies PointOrderService by taking a Retrofit from its provider at get() time and passing it
 * to NetworkModule.providePointOrderService.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.PointOrderService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvidePointOrderServiceFactory implements Factory<PointOrderService> {
  /**
   * This class caches no service, so each get() asks the module for a new one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePointOrderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PointOrderService get() {
    return providePointOrderService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePointOrderServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePointOrderServiceFactory(retrofitProvider);
  }

  /**
   * Generated code can call this without a factory instance; a null result throws rather than
   * propagating.
   */
  public static PointOrderService providePointOrderService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePointOrderService(retrofit));
  }
}
