/*
 * Supplies FileService by resolving a Retrofit from its provider when get() runs and letting
 * NetworkModule build the service.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.FileService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideFileServiceFactory implements Factory<FileService> {
  /**
   * The provider is not read in the constructor, which keeps Retrofit unbuilt until it is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileService get() {
    return provideFileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFileServiceFactory(retrofitProvider);
  }

  /**
   * A null return from the module throws here.
   */
  public static FileService provideFileService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileService(retrofit));
  }
}
