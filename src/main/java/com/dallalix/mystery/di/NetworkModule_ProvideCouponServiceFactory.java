/*
 * Supplies CouponService: each get() resolves a Retrofit and asks NetworkModule to create the
 * coupon service from it.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.remote.api.CouponService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideCouponServiceFactory implements Factory<CouponService> {
  /**
   * Because it is read per call, whether every service shares one Retrofit depends on that
   * binding's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCouponServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponService get() {
    return provideCouponService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCouponServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCouponServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws before it can be injected.
   */
  public static CouponService provideCouponService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCouponService(retrofit));
  }
}
