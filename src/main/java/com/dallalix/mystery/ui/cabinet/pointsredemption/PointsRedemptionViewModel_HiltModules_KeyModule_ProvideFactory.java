/*
 * Supplies the Boolean flag from KeyModule for PointsRedemptionViewModel by delegating to
 * KeyModule.provide. create always returns one shared instance.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption;

import dagger.internal.Factory;

public final class PointsRedemptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointsRedemptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointsRedemptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the instance once, on the first access from create.
   */
  private static final class InstanceHolder {
    private static final PointsRedemptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsRedemptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
