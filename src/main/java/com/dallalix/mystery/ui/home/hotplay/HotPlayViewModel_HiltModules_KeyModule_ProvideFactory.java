/*
 * Exposes the KeyModule.provide() value for HotPlayViewModel as a Factory<Boolean>. create always
 * returns the single instance held in the nested holder class, which Java initializes on first
 * access. get() boxes the constant true.
 */
package com.dallalix.mystery.ui.home.hotplay;

import dagger.internal.Factory;

public final class HotPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HotPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HotPlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HotPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
