/*
 * Assembles the OkHttpClient from three collaborators: an HTTP logging interceptor, a
 * TokenAuthenticator and an AuthInterceptor. Each comes from its own provider and is resolved only
 * when get() runs. NetworkModule builds the client from them, and a null result throws instead of
 * being injected.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.core.authenticator.TokenAuthenticator;
import com.dallalix.mystery.data.remote.core.interceptor.AuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * All three providers are stored unread, so building this factory resolves none of the
   * authentication or logging objects.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in field order, logging then authenticator then interceptor, and the
    // values are passed by position. Their order must therefore match the module method's
    // parameters.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), tokenAuthenticatorProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider, tokenAuthenticatorProvider, authInterceptorProvider);
  }

  /**
   * Code that already holds the three collaborators can call this static form directly; a null
   * client from the module raises an exception here.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, tokenAuthenticator, authInterceptor));
  }
}
