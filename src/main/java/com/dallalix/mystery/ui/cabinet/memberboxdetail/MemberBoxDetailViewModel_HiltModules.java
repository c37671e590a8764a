/*
 * Registers MemberBoxDetailViewModel with Hilt's view model maps. BindsModule adds it as a
 * ViewModel entry, and KeyModule adds a true flag under the same MemberBoxDetailViewModel.class
 * key.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberBoxDetailViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private MemberBoxDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberBoxDetailViewModel.class)
    public abstract ViewModel binds(MemberBoxDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberBoxDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
