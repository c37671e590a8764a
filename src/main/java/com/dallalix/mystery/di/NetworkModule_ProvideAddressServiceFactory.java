/*
 * Supplies the Retrofit-backed AddressService: each get() obtains a Retrofit from its provider and
 * lets NetworkModule create the service from it.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.AddressService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideAddressServiceFactory implements Factory<AddressService> {
  /**
   * The provider is read per call, so reuse of the Retrofit instance depends on that binding's
   * scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAddressServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressService get() {
    return provideAddressService(retrofitProvider.get());
  }

  /**
   * Because a provider is needed, each call builds a new factory instead of sharing a holder
   * instance.
   */
  public static NetworkModule_ProvideAddressServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAddressServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws here.
   */
  public static AddressService provideAddressService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAddressService(retrofit));
  }
}
