/*
 * Registers TrialPlayViewModel with Hilt's view model maps. BindsModule adds the class as a
 * ViewModel entry, and KeyModule adds a true flag under the same TrialPlayViewModel.class key.
 */
package com.dallalix.mystery.ui.box.trialplay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrialPlayViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private TrialPlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrialPlayViewModel.class)
    public abstract ViewModel binds(TrialPlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrialPlayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
