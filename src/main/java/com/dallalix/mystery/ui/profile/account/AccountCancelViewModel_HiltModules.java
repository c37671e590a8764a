/*
 * Registers AccountCancelViewModel in Hilt's class-keyed view-model maps. BindsModule maps the
 * class key to the injected instance as a ViewModel, and KeyModule maps the same key to true in a
 * boolean map.
 */
package com.dallalix.mystery.ui.profile.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountCancelViewModel_HiltModules {
  private AccountCancelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountCancelViewModel.class)
    public abstract ViewModel binds(AccountCancelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The LazyClassKey matches BindsModule's, so both entries are tied to AccountCancelViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountCancelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
