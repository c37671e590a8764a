/*
 * Presents the KeyModule.provide() value for PaymentViewModel as a Factory<Boolean>. create always
 * returns the one instance held in the nested holder class, which Java initializes lazily. get()
 * boxes the constant true.
 */
package com.dallalix.mystery.ui.payment.payment;

import dagger.internal.Factory;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
