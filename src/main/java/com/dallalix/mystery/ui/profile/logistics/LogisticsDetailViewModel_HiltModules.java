/*
 * Registers LogisticsDetailViewModel in two Dagger map multibindings under its class key.
 * KeyModule adds a constant true marker. BindsModule adds the view model itself typed as
 * ViewModel.
 */
package com.dallalix.mystery.ui.profile.logistics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogisticsDetailViewModel_HiltModules {
  private LogisticsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LogisticsDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogisticsDetailViewModel.class)
    public abstract ViewModel binds(LogisticsDetailViewModel vm);
  }
}
