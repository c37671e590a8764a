/*
 * Builds AddressListViewModel instances for Dagger from three stored providers: the address
 * repository, the config manager and the area-tree refresh use case. Each get() call reads all
 * three providers and hands their values to newInstance, which calls the view model constructor,
 * so every call returns a new view model. create builds the factory from the same providers, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.dallalix.mystery.ui.address.addresslist;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.user.AddressRepository;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  public AddressListViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
  }

  @Override
  public AddressListViewModel get() {
    // Arguments go in constructor order, and no provider value is cached between calls.
    return newInstance(addressRepositoryProvider.get(), configManagerProvider.get(), refreshAreaTreeUseCaseProvider.get());
  }

  public static AddressListViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    return new AddressListViewModel_Factory(addressRepositoryProvider, configManagerProvider, refreshAreaTreeUseCaseProvider);
  }

  /**
   * Needs no SavedStateHandle, and the three dependencies pass straight to the constructor.
   */
  public static AddressListViewModel newInstance(AddressRepository addressRepository,
      ConfigManager configManager, RefreshAreaTreeUseCase refreshAreaTreeUseCase) {
    return new AddressListViewModel(addressRepository, configManager, refreshAreaTreeUseCase);
  }
}
