/*
 * Builds BoxDetailViewModel instances for Dagger from providers of the box repository, the auth
 * repository and the saved-state handle. get() reads each provider on every call and passes the
 * results to newInstance, so each call constructs a new view model. create is the static way to
 * build the factory, and newInstance takes dependencies that are already resolved.
 */
package com.dallalix.mystery.ui.box.boxdetail;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.repository.auth.AuthRepository;
import com.dallalix.mystery.data.repository.box.BoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoxDetailViewModel_Factory implements Factory<BoxDetailViewModel> {
  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BoxDetailViewModel_Factory(Provider<BoxRepository> boxRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BoxDetailViewModel get() {
    // Argument order must match the BoxDetailViewModel constructor: box repository, auth
    // repository, then the saved-state handle.
    return newInstance(boxRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static BoxDetailViewModel_Factory create(Provider<BoxRepository> boxRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BoxDetailViewModel_Factory(boxRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Forwards the arguments unchanged.
   */
  public static BoxDetailViewModel newInstance(BoxRepository boxRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new BoxDetailViewModel(boxRepository, authRepository, savedStateHandle);
  }
}
