/*
 * Exposes KeyModule's true flag to Dagger as a Factory<Boolean>. get boxes the result of provide,
 * which delegates to OrderViewModel_HiltModules.KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.order;

import dagger.internal.Factory;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single shared factory until create first runs, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
