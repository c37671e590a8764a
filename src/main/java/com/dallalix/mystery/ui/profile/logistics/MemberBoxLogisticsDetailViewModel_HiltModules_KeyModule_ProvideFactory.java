/*
 * Wraps the constant marker from MemberBoxLogisticsDetailViewModel's KeyModule as a Dagger Factory
 * of Boolean. get and provide both forward to KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.logistics;

import dagger.internal.Factory;

public final class MemberBoxLogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberBoxLogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same instance, which is possible because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberBoxLogisticsDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily the first time create touches the holder class.
     */
    private static final MemberBoxLogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberBoxLogisticsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
