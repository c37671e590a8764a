/*
 * Builds AddressEditViewModel instances for Dagger from four stored providers. Each get() call
 * pulls one value from every provider at that moment and passes them to newInstance, which calls
 * the view model constructor, so every call yields a new view model. create is the static way to
 * build the factory from the same providers, and newInstance lets a caller skip the providers when
 * the dependencies are already resolved. The providers are the only state the factory keeps.
 */
package com.dallalix.mystery.ui.address.addressedit;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.user.AddressRepository;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditViewModel_Factory implements Factory<AddressEditViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddressEditViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddressEditViewModel get() {
    // The provider order here must match the constructor's parameter order. The providers are read
    // on every call rather than cached, so each view model gets whatever they return at that time.
    return newInstance(addressRepositoryProvider.get(), configManagerProvider.get(), refreshAreaTreeUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AddressEditViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddressEditViewModel_Factory(addressRepositoryProvider, configManagerProvider, refreshAreaTreeUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes resolved dependencies, not providers, and forwards them to the constructor unchanged.
   */
  public static AddressEditViewModel newInstance(AddressRepository addressRepository,
      ConfigManager configManager, RefreshAreaTreeUseCase refreshAreaTreeUseCase,
      SavedStateHandle savedStateHandle) {
    return new AddressEditViewModel(addressRepository, configManager, refreshAreaTreeUseCase, savedStateHandle);
  }
}
