/*
 * Registers FusionLoginRouteViewModel under a single lazy class key in two Dagger multibound maps.
 * BindsModule maps the key to the injected instance typed as ViewModel. KeyModule maps the same
 * key to true, which records the class in the key set.
 */
package com.dallalix.mystery.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FusionLoginRouteViewModel_HiltModules {
  private FusionLoginRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FusionLoginRouteViewModel.class)
    public abstract ViewModel binds(FusionLoginRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FusionLoginRouteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
