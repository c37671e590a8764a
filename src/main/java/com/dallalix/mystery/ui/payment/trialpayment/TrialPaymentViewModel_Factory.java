/*
 * Builds TrialPaymentViewModel instances for dependency injection. It keeps one Provider for each
 * constructor argument, and on each get() it pulls a value from all six and hands them to
 * newInstance. Unlike the point-payment variant, the fifth dependency is an OrderRepository.
 * create is the static wrapper around the constructor, and newInstance builds a view model
 * straight from ready arguments. The six final providers are the only state, and each get()
 * constructs a new view model.
 */
package com.dallalix.mystery.ui.payment.trialpayment;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.box.BoxRepository;
import com.dallalix.mystery.data.repository.order.OrderRepository;
import com.dallalix.mystery.data.repository.user.AddressRepository;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialPaymentViewModel_Factory implements Factory<TrialPaymentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  public TrialPaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configManagerProvider = configManagerProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
  }

  @Override
  public TrialPaymentViewModel get() {
    // The providers are read at call time, so scoping is left to each provider. The order must
    // match the TrialPaymentViewModel constructor: saved state, config, box, address, orders, then
    // area-tree refresh.
    return newInstance(savedStateHandleProvider.get(), configManagerProvider.get(), boxRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), refreshAreaTreeUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, with no caching, so repeated calls yield distinct factories.
   */
  public static TrialPaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    return new TrialPaymentViewModel_Factory(savedStateHandleProvider, configManagerProvider, boxRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, refreshAreaTreeUseCaseProvider);
  }

  /**
   * Passes its arguments directly to the constructor without checking them, so any null is
   * forwarded as is.
   */
  public static TrialPaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigManager configManager, BoxRepository boxRepository,
      AddressRepository addressRepository, OrderRepository orderRepository,
      RefreshAreaTreeUseCase refreshAreaTreeUseCase) {
    return new TrialPaymentViewModel(savedStateHandle, configManager, boxRepository, addressRepository, orderRepository, refreshAreaTreeUseCase);
  }
}
