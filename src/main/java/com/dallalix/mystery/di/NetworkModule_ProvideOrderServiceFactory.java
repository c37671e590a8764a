/*
 * Supplies OrderService: each get() resolves a Retrofit from its provider and has NetworkModule
 * create the order service.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.OrderService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  /**
   * The provider is read lazily, so Retrofit is built only when an OrderService is first
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOrderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    return provideOrderService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOrderServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOrderServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws here instead of being injected.
   */
  public static OrderService provideOrderService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderService(retrofit));
  }
}
