/*
 * Builds TrialPlayViewModel instances for Dagger from three Providers kept by the factory. Each
 * call to get asks every provider for a value and hands the three values, in fixed order, to
 * newInstance, which calls the view model constructor. create wires a factory from providers, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package com.dallalix.mystery.ui.box.trialplay;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.repository.auth.AuthRepository;
import com.dallalix.mystery.data.repository.box.BoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialPlayViewModel_Factory implements Factory<TrialPlayViewModel> {
  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get is called.
   */
  public TrialPlayViewModel_Factory(Provider<BoxRepository> boxRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TrialPlayViewModel get() {
    // Providers are resolved at each call, so whether repositories are shared across view models
    // depends on their own scopes, not on this factory.
    return newInstance(boxRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TrialPlayViewModel_Factory create(
      Provider<BoxRepository> boxRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TrialPlayViewModel_Factory(boxRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  public static TrialPlayViewModel newInstance(BoxRepository boxRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new TrialPlayViewModel(boxRepository, authRepository, savedStateHandle);
  }
}
