/*
 * Turns KeyModule's constant true flag into a Factory<Boolean> for Dagger. get boxes the boolean
 * from provide, which delegates to
 * PointsRedemptionOrderListViewModel_HiltModules.KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.pointsredeemorder;

import dagger.internal.Factory;

public final class PointsRedemptionOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointsRedemptionOrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointsRedemptionOrderListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom postpones creating the one shared factory until create is first called, and
   * Java class initialization ensures it is created exactly once.
   */
  private static final class InstanceHolder {
    private static final PointsRedemptionOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsRedemptionOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
