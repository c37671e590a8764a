/*
 * Wraps the KeyModule.provide() value for FusionLoginRouteViewModel in a Factory<Boolean>. create
 * hands out one shared instance held in the nested class, which is built when that class is first
 * used. get() returns the constant true, boxed.
 */
package com.dallalix.mystery.ui.login;

import dagger.internal.Factory;

public final class FusionLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FusionLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FusionLoginRouteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FusionLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FusionLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
