/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, boxing its constant true on each get().
 * create always returns one shared instance, which is built once when the nested holder class is
 * first initialized.
 */
package com.dallalix.mystery.ui.address.addressedit;

import dagger.internal.Factory;

public final class AddressEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddressEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
