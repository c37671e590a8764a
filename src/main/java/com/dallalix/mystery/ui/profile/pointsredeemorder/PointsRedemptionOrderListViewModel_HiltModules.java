/*
 * Registers PointsRedemptionOrderListViewModel in two Hilt multibinding maps, each keyed by that
 * class. BindsModule adds the injected instance to a ViewModel map, and KeyModule adds a true flag
 * to a separate map.
 */
package com.dallalix.mystery.ui.profile.pointsredeemorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PointsRedemptionOrderListViewModel_HiltModules {
  private PointsRedemptionOrderListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds returns the injected object itself, typed as ViewModel, so no wrapper object exists
     * between the map and the view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PointsRedemptionOrderListViewModel.class)
    public abstract ViewModel binds(PointsRedemptionOrderListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointsRedemptionOrderListViewModel.class)
    public static boolean provide() {
      // The constant true carries no information of its own. Only the presence of the entry under
      // the class key counts.
      return true;
    }
  }
}
