/*
 * Registers OrderViewModel in two Hilt multibinding maps, both keyed by the OrderViewModel class.
 * BindsModule adds the injected instance to a ViewModel map, and KeyModule adds a true flag to a
 * separate map.
 */
package com.dallalix.mystery.ui.profile.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding hands the same object on, typed as ViewModel, so no wrapper is created.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public static boolean provide() {
      // The value is always true. Only the entry's presence under the class key carries
      // information.
      return true;
    }
  }
}
