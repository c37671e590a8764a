/*
 * Registers TrialPaymentViewModel in Hilt's class-keyed view-model maps. BindsModule maps the
 * class key to the injected instance as a ViewModel, and KeyModule puts true under the same key in
 * a boolean map.
 */
package com.dallalix.mystery.ui.payment.trialpayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrialPaymentViewModel_HiltModules {
  private TrialPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrialPaymentViewModel.class)
    public abstract ViewModel binds(TrialPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Uses the same LazyClassKey as BindsModule, so both entries refer to TrialPaymentViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TrialPaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
