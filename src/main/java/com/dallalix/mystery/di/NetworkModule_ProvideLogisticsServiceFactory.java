/*
 * Supplies LogisticsService: each get() fetches a Retrofit from its provider and passes it to
 * NetworkModule.provideLogisticsService.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.LogisticsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideLogisticsServiceFactory implements Factory<LogisticsService> {
  /**
   * Dereferenced per call, so whether one Retrofit is reused across services depends on that
   * binding's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLogisticsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogisticsService get() {
    return provideLogisticsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLogisticsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLogisticsServiceFactory(retrofitProvider);
  }

  /**
   * The null check makes a missing service fail injection rather than fail at the first use of it.
   */
  public static LogisticsService provideLogisticsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogisticsService(retrofit));
  }
}
