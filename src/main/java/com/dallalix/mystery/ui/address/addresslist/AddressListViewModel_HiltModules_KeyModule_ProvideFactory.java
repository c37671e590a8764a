/*
 * Wraps KeyModule.provide in a Dagger Factory<Boolean> whose get() returns the constant true,
 * boxed. create hands out a single shared instance, created once by the nested holder class on its
 * first use.
 */
package com.dallalix.mystery.ui.address.addresslist;

import dagger.internal.Factory;

public final class AddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
