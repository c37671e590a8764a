/*
 * Builds PointOrderListViewModel objects for Dagger. The constructor stores a PointOrderRepository
 * provider and a ConfigManager provider. Each get call draws one value from each provider and
 * hands both to newInstance, which invokes the PointOrderListViewModel constructor.
 */
package com.dallalix.mystery.ui.profile.pointorder;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOrderListViewModel_Factory implements Factory<PointOrderListViewModel> {
  private final Provider<PointOrderRepository> pointOrderRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public PointOrderListViewModel_Factory(
      Provider<PointOrderRepository> pointOrderRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.pointOrderRepositoryProvider = pointOrderRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public PointOrderListViewModel get() {
    // Providers are queried fresh on every call, so each call yields a new view model. Sharing of
    // the repository or config manager between instances follows only from how those providers are
    // scoped.
    return newInstance(pointOrderRepositoryProvider.get(), configManagerProvider.get());
  }

  public static PointOrderListViewModel_Factory create(
      Provider<PointOrderRepository> pointOrderRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new PointOrderListViewModel_Factory(pointOrderRepositoryProvider, configManagerProvider);
  }

  /**
   * Static entry point for building the view model from dependencies already in hand, with no
   * providers involved.
   */
  public static PointOrderListViewModel newInstance(PointOrderRepository pointOrderRepository,
      ConfigManager configManager) {
    return new PointOrderListViewModel(pointOrderRepository, configManager);
  }
}
