/*
 * Wraps KeyModule's true marker as a Dagger Factory of Boolean, with both get and the static
 * provide delegating to KeyModule.provide.
 */
package com.dallalix.mystery.ui.profile.coupon;

import dagger.internal.Factory;

public final class CouponListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns the same stateless instance instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is initialised on first access, so the shared instance is built lazily and
     * only once.
     */
    private static final CouponListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
