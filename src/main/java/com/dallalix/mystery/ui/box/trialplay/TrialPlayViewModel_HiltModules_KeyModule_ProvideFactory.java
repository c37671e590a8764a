/*
 * Supplies the Boolean that KeyModule contributes for TrialPlayViewModel by delegating to
 * KeyModule.provide. create always returns one shared instance.
 */
package com.dallalix.mystery.ui.box.trialplay;

import dagger.internal.Factory;

public final class TrialPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrialPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrialPlayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that instance once, on the first access from create.
   */
  private static final class InstanceHolder {
    private static final TrialPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrialPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
