/*
 * Adds HotPlayViewModel to two Dagger map multibindings that use the same lazy class key.
 * BindsModule maps the key to the injected instance as a ViewModel. KeyModule maps the key to
 * true, so the class appears in the key set.
 */
package com.dallalix.mystery.ui.home.hotplay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HotPlayViewModel_HiltModules {
  private HotPlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HotPlayViewModel.class)
    public abstract ViewModel binds(HotPlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HotPlayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
