/*
 * Supplies UserService: each get() fetches a Retrofit from its provider and lets NetworkModule
 * create the user service.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserServiceFactory implements Factory<UserService> {
  /**
   * The provider is stored unread, so building this factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserServiceFactory(retrofitProvider);
  }

  /**
   * A null result from the module throws rather than being injected.
   */
  public static UserService provideUserService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserService(retrofit));
  }
}
