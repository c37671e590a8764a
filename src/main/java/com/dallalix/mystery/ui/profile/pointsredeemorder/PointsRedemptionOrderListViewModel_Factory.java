/*
 * Builds PointsRedemptionOrderListViewModel objects for Dagger from a single
 * PointsRedeemRepository provider. The constructor stores the provider, and each get call takes
 * one repository from it and passes it to newInstance, which calls the view model constructor
 * directly.
 */
package com.dallalix.mystery.ui.profile.pointsredeemorder;

import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRedemptionOrderListViewModel_Factory implements Factory<PointsRedemptionOrderListViewModel> {
  private final Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider;

  public PointsRedemptionOrderListViewModel_Factory(
      Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider) {
    this.pointsRedeemRepositoryProvider = pointsRedeemRepositoryProvider;
  }

  @Override
  public PointsRedemptionOrderListViewModel get() {
    // The provider is asked again on every call and a new view model is built each time. Whether
    // instances share a repository depends on the provider's scope.
    return newInstance(pointsRedeemRepositoryProvider.get());
  }

  public static PointsRedemptionOrderListViewModel_Factory create(
      Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider) {
    return new PointsRedemptionOrderListViewModel_Factory(pointsRedeemRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the view model without a provider.
   */
  public static PointsRedemptionOrderListViewModel newInstance(
      PointsRedeemRepository pointsRedeemRepository) {
    return new PointsRedemptionOrderListViewModel(pointsRedeemRepository);
  }
}
