/*
 * Wraps KeyModule's constant true flag as a Factory<Boolean> for Dagger. get boxes the boolean
 * from provide, which simply forwards to PointOrderListViewModel_HiltModules.KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.pointorder;

import dagger.internal.Factory;

public final class PointOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointOrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointOrderListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A lazily initialized holder, so the single shared factory is built on the first create call
   * and class loading guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final PointOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointOrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
