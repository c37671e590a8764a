/*
 * Turns KeyModule's boolean into a Factory. get and provide both delegate to KeyModule.provide, so
 * the value is true, and create returns a single shared instance.
 */
package com.dallalix.mystery.ui.profile.account;

import dagger.internal.Factory;

public final class AccountCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountCancelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, lazily and thread-safely, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final AccountCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
