package com.dallalix.mystery.ui.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds StoreViewModel to the ViewModel map under its class key. This entry is what lets the map
     * return a StoreViewModel for that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public abstract ViewModel binds(StoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This puts an entry under the same class key in a boolean map. Only the key's presence
     * carries meaning, because the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
