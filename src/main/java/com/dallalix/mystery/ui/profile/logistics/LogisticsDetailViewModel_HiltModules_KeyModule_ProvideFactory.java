/*
 * Presents LogisticsDetailViewModel's KeyModule marker as a Dagger Factory of Boolean. get and
 * provide both delegate to KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.logistics;

import dagger.internal.Factory;

public final class LogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, since the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogisticsDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialised on first access, so this instance is built lazily and once.
     */
    private static final LogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
