/*
 * Registers CouponListViewModel in two Dagger map multibindings keyed by its class. KeyModule puts
 * a true marker under that key. BindsModule puts the view model itself into the ViewModel map
 * under the same key.
 */
package com.dallalix.mystery.ui.profile.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponListViewModel_HiltModules {
  private CouponListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponListViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so the entry carries nothing beyond the presence of its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponListViewModel.class)
    public abstract ViewModel binds(CouponListViewModel vm);
  }
}
