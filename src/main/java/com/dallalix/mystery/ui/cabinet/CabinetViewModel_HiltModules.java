/*
 * Registers CabinetViewModel with Hilt's view model maps. BindsModule adds it as a ViewModel
 * entry, and KeyModule adds a true flag, with both keyed by CabinetViewModel.class.
 */
package com.dallalix.mystery.ui.cabinet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CabinetViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the modules.
   */
  private CabinetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CabinetViewModel.class)
    public abstract ViewModel binds(CabinetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CabinetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
