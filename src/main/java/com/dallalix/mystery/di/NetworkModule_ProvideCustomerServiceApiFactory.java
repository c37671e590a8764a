/*
 * Supplies the CustomerService binding, though the module method it calls is named
 * provideCustomerServiceApi; a Retrofit is fetched from the provider on each get().
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.CustomerService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideCustomerServiceApiFactory implements Factory<CustomerService> {
  /**
   * This class holds no service instance, so each get() asks the module again.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCustomerServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerService get() {
    return provideCustomerServiceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCustomerServiceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCustomerServiceApiFactory(retrofitProvider);
  }

  /**
   * Renaming the module method requires renaming the call here too; a null result throws.
   */
  public static CustomerService provideCustomerServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCustomerServiceApi(retrofit));
  }
}
