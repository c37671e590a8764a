/*
 * Registers UserSuggestionViewModel in two Hilt multibinding maps keyed by its class. BindsModule
 * puts the injected instance into a ViewModel map, and KeyModule puts a true flag into a separate
 * map.
 */
package com.dallalix.mystery.ui.profile.usersuggestion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserSuggestionViewModel_HiltModules {
  private UserSuggestionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding forwards the same object typed as ViewModel, so Dagger builds no extra wrapper
     * around it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserSuggestionViewModel.class)
    public abstract ViewModel binds(UserSuggestionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserSuggestionViewModel.class)
    public static boolean provide() {
      // Always true. Only the existence of the entry under the UserSuggestionViewModel key is
      // meaningful.
      return true;
    }
  }
}
