/*
 * Supplies CheckInService by taking a Retrofit from its provider at get() time and passing it to
 * NetworkModule to build the service.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.CheckInService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideCheckInServiceFactory implements Factory<CheckInService> {
  /**
   * The provider is dereferenced on each call; this class caches no service of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCheckInServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckInService get() {
    return provideCheckInService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCheckInServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCheckInServiceFactory(retrofitProvider);
  }

  /**
   * Generated callers can use this static form directly; it fails on a null module result rather
   * than returning it.
   */
  public static CheckInService provideCheckInService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCheckInService(retrofit));
  }
}
