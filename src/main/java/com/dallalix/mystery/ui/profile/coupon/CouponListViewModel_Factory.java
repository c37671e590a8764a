/*
 * Builds CouponListViewModel instances for Dagger. The factory holds a provider for the coupon
 * repository. Each get call pulls a repository from that provider and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.dallalix.mystery.ui.profile.coupon;

import com.dallalix.mystery.data.repository.coupon.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponListViewModel_Factory implements Factory<CouponListViewModel> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public CouponListViewModel_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CouponListViewModel get() {
    // The repository is resolved on every call rather than at construction, so whether instances
    // share it depends on the binding behind the provider.
    return newInstance(couponRepositoryProvider.get());
  }

  public static CouponListViewModel_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new CouponListViewModel_Factory(couponRepositoryProvider);
  }

  public static CouponListViewModel newInstance(CouponRepository couponRepository) {
    return new CouponListViewModel(couponRepository);
  }
}
