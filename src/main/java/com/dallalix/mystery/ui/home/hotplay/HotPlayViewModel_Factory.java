/*
 * Creates HotPlayViewModel objects that need only a BoxRepository. get() resolves the stored
 * provider and passes the result to newInstance, which calls the constructor. create builds a
 * factory around a given provider without resolving it.
 */
package com.dallalix.mystery.ui.home.hotplay;

import com.dallalix.mystery.data.repository.box.BoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPlayViewModel_Factory implements Factory<HotPlayViewModel> {
  private final Provider<BoxRepository> boxRepositoryProvider;

  public HotPlayViewModel_Factory(Provider<BoxRepository> boxRepositoryProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
  }

  /**
   * A fresh view model is returned on every call, even when the provider hands back the same
   * repository.
   */
  @Override
  public HotPlayViewModel get() {
    return newInstance(boxRepositoryProvider.get());
  }

  public static HotPlayViewModel_Factory create(Provider<BoxRepository> boxRepositoryProvider) {
    return new HotPlayViewModel_Factory(boxRepositoryProvider);
  }

  public static HotPlayViewModel newInstance(BoxRepository boxRepository) {
    return new HotPlayViewModel(boxRepository);
  }
}
