/*
 * Registers PointOrderListViewModel in two Hilt multibinding maps keyed by its class. BindsModule
 * contributes the injected instance to a ViewModel map, and KeyModule contributes a true flag to a
 * second map.
 */
package com.dallalix.mystery.ui.profile.pointorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PointOrderListViewModel_HiltModules {
  private PointOrderListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding passes the injected object through unchanged, typed as ViewModel, so
     * Dagger creates no extra wrapper.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PointOrderListViewModel.class)
    public abstract ViewModel binds(PointOrderListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointOrderListViewModel.class)
    public static boolean provide() {
      // Always true. The map entry matters only because it exists under the
      // PointOrderListViewModel key.
      return true;
    }
  }
}
