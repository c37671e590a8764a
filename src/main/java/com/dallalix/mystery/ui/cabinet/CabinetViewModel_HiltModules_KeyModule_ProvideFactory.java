/*
 * Supplies the Boolean flag from KeyModule for CabinetViewModel by delegating to
 * KeyModule.provide. create always returns a single shared instance.
 */
package com.dallalix.mystery.ui.cabinet;

import dagger.internal.Factory;

public final class CabinetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CabinetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CabinetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the instance once, on the first access from create.
   */
  private static final class InstanceHolder {
    private static final CabinetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CabinetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
