/*
 * Supplies BoxService: get() resolves a Retrofit from its provider and hands it to
 * NetworkModule.provideBoxService.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.BoxService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideBoxServiceFactory implements Factory<BoxService> {
  /**
   * The provider is stored but not read in the constructor, so Retrofit is created only when a
   * BoxService is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBoxServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BoxService get() {
    return provideBoxService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBoxServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBoxServiceFactory(retrofitProvider);
  }

  /**
   * A null result from the module throws here.
   */
  public static BoxService provideBoxService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBoxService(retrofit));
  }
}
