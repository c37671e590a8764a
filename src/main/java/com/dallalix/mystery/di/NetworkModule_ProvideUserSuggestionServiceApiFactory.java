/*
 * Supplies a UserSuggestionService to the injection graph. get() takes a Retrofit from the stored
 * provider and passes it to provideUserSuggestionServiceApi. That method calls the module method
 * of the same name and throws NullPointerException if it returns null.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.UserSuggestionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserSuggestionServiceApiFactory implements Factory<UserSuggestionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserSuggestionServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call queries the Retrofit provider and calls the module again; nothing is kept between
   * calls.
   */
  @Override
  public UserSuggestionService get() {
    return provideUserSuggestionServiceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserSuggestionServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserSuggestionServiceApiFactory(retrofitProvider);
  }

  /**
   * The name here must match NetworkModule.provideUserSuggestionServiceApi, because this method
   * calls that module method directly.
   */
  public static UserSuggestionService provideUserSuggestionServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserSuggestionServiceApi(retrofit));
  }
}
