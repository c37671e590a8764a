/*
 * Registers CheckInViewModel under one lazy class key in two Dagger multibound maps. BindsModule
 * binds that key to the injected instance viewed as a ViewModel. KeyModule binds the same key to
 * the constant true, which lists the class in the key map.
 */
package com.dallalix.mystery.ui.home.checkin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckInViewModel_HiltModules {
  private CheckInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckInViewModel.class)
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckInViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
