/*
 * Registers PointsRedemptionViewModel with Hilt's view model maps. BindsModule adds it as a
 * ViewModel entry, and KeyModule adds a true flag, with both keyed by
 * PointsRedemptionViewModel.class.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PointsRedemptionViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the modules.
   */
  private PointsRedemptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PointsRedemptionViewModel.class)
    public abstract ViewModel binds(PointsRedemptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointsRedemptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
