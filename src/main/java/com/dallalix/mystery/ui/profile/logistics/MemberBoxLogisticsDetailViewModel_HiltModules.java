/*
 * Registers MemberBoxLogisticsDetailViewModel under its own class key in two Dagger map
 * multibindings. KeyModule contributes a constant true marker. BindsModule contributes the view
 * model as a ViewModel.
 */
package com.dallalix.mystery.ui.profile.logistics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberBoxLogisticsDetailViewModel_HiltModules {
  private MemberBoxLogisticsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberBoxLogisticsDetailViewModel.class)
    public static boolean provide() {
      // The result is constant, so the entry's only content is the key recording the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberBoxLogisticsDetailViewModel.class)
    public abstract ViewModel binds(MemberBoxLogisticsDetailViewModel vm);
  }
}
