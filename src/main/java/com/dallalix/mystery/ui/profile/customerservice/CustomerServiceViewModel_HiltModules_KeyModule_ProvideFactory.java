/*
 * Supplies the constant marker from CustomerServiceViewModel's KeyModule through the Dagger
 * Factory interface. Both get and provide forward to KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.customerservice;

import dagger.internal.Factory;

public final class CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so a single shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The instance is created the first time the holder class is touched, through create.
     */
    private static final CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
