/*
 * Assembles a Retrofit from three inputs: a base URL string, an OkHttpClient and a Gson converter
 * factory. Each get() fetches one value from each stored provider in that fixed order and hands
 * them to provideRetrofit. provideRetrofit calls NetworkModule.INSTANCE.provideRetrofit and turns
 * a null result into a NullPointerException.
 */
package com.dallalix.mystery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The String from this provider goes to the module as the base URL with no check or change in
   * this class.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: every call queries all three providers and calls the module method
    // again.
    return provideRetrofit(baseUrlProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(baseUrlProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Static path usable without providers, for example with hand-built arguments; the argument
   * order must match NetworkModule.provideRetrofit.
   */
  public static Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(baseUrl, okHttpClient, gsonConverterFactory));
  }
}
