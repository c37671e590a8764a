/*
 * Builds OrderViewModel objects for Dagger. The constructor keeps two providers. Each get call
 * pulls one OrderRepository and one ConfigManager from them and passes both to newInstance, which
 * calls the OrderViewModel constructor directly.
 */
package com.dallalix.mystery.ui.profile.order;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public OrderViewModel get() {
    // Both providers are asked again on every call, so each call returns a new view model. Whether
    // it shares its repository or config manager with other instances depends on how those
    // providers are scoped.
    return newInstance(orderRepositoryProvider.get(), configManagerProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider, configManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through providers.
   */
  public static OrderViewModel newInstance(OrderRepository orderRepository,
      ConfigManager configManager) {
    return new OrderViewModel(orderRepository, configManager);
  }
}
