/*
 * Provides KeyModule's constant true flag to Dagger as a Factory<Boolean>. get boxes the result of
 * provide, which forwards to UserSuggestionViewModel_HiltModules.KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.usersuggestion;

import dagger.internal.Factory;

public final class UserSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the one shared factory is created on the first create call and class
   * initialization guarantees it is created only once.
   */
  private static final class InstanceHolder {
    private static final UserSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
