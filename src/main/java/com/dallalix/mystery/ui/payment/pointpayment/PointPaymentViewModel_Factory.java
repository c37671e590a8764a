/*
 * Builds PointPaymentViewModel instances for dependency injection. The constructor stores one
 * Provider for each view-model constructor argument. Each get() call asks all six providers for a
 * value and passes them to newInstance in a fixed order. create is the static way to wrap the
 * providers, and newInstance can be called directly when the arguments are already in hand. The
 * only state is the six final providers, and every get() constructs a fresh view model.
 */
package com.dallalix.mystery.ui.payment.pointpayment;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.box.BoxRepository;
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository;
import com.dallalix.mystery.data.repository.user.AddressRepository;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointPaymentViewModel_Factory implements Factory<PointPaymentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PointOrderRepository> pointOrderRepositoryProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  public PointPaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PointOrderRepository> pointOrderRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configManagerProvider = configManagerProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.pointOrderRepositoryProvider = pointOrderRepositoryProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
  }

  @Override
  public PointPaymentViewModel get() {
    // The providers are queried on each call, not once in the constructor, so whether a dependency
    // is shared or new depends on its provider. The argument order must match the
    // PointPaymentViewModel constructor: saved state, config, box, address, point orders, then
    // area-tree refresh. Swapping two providers of different types fails to compile, but the order
    // still has to follow the constructor.
    return newInstance(savedStateHandleProvider.get(), configManagerProvider.get(), boxRepositoryProvider.get(), addressRepositoryProvider.get(), pointOrderRepositoryProvider.get(), refreshAreaTreeUseCaseProvider.get());
  }

  /**
   * Does the same as the public constructor and caches nothing, so two calls give two separate
   * factories over the same providers.
   */
  public static PointPaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PointOrderRepository> pointOrderRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    return new PointPaymentViewModel_Factory(savedStateHandleProvider, configManagerProvider, boxRepositoryProvider, addressRepositoryProvider, pointOrderRepositoryProvider, refreshAreaTreeUseCaseProvider);
  }

  /**
   * A plain constructor call with no null checks of its own, so a null argument reaches
   * PointPaymentViewModel unchanged.
   */
  public static PointPaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigManager configManager, BoxRepository boxRepository, AddressRepository addressRepository,
      PointOrderRepository pointOrderRepository, RefreshAreaTreeUseCase refreshAreaTreeUseCase) {
    return new PointPaymentViewModel(savedStateHandle, configManager, boxRepository, addressRepository, pointOrderRepository, refreshAreaTreeUseCase);
  }
}
