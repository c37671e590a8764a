/*
 * Supplies a PointsRedeemService to the injection graph. get() takes a Retrofit from the stored
 * provider and passes it to the static providePointsRedemptionService. That method calls
 * NetworkModule.INSTANCE and fails on a null result instead of injecting it.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.PointsRedeemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePointsRedemptionServiceFactory implements Factory<PointsRedeemService> {
  /**
   * This provider is asked again on every get() call, so services share one Retrofit only if this
   * provider returns a shared instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePointsRedemptionServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PointsRedeemService get() {
    return providePointsRedemptionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePointsRedemptionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePointsRedemptionServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null, so
   * callers never receive a null service.
   */
  public static PointsRedeemService providePointsRedemptionService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePointsRedemptionService(retrofit));
  }
}
