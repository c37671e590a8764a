/*
 * Serves KeyModule.provide through a Dagger Factory<Boolean>, returning the constant true, boxed,
 * on each get(). create returns one shared instance that the nested holder class builds once, on
 * first access.
 */
package com.dallalix.mystery.ui.box.boxdetail;

import dagger.internal.Factory;

public final class BoxDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoxDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoxDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BoxDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoxDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
