/*
 * Registers AddressEditViewModel under its class key in two Dagger map multibindings. KeyModule
 * adds a constant true entry, and BindsModule adds the view model itself typed as ViewModel.
 * Private constructors stop any of the holders from being instantiated.
 */
package com.dallalix.mystery.ui.address.addressedit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressEditViewModel_HiltModules {
  private AddressEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressEditViewModel.class)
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
    @LazyClassKey(AddressEditViewModel.class)
    public abstract ViewModel binds(AddressEditViewModel vm);
  }
}
