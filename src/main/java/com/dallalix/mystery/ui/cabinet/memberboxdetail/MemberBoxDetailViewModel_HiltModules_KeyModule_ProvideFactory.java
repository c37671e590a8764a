/*
 * Supplies the Boolean that KeyModule contributes for MemberBoxDetailViewModel by delegating to
 * KeyModule.provide. create always returns the same instance.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail;

import dagger.internal.Factory;

public final class MemberBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberBoxDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that instance once, on the first access from create.
   */
  private static final class InstanceHolder {
    private static final MemberBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
