/*
 * Builds ProfileEditViewModel instances for Dagger from a Context, the user repository and the
 * file service. The factory stores one provider per dependency. get resolves them and forwards
 * them to newInstance, which invokes the constructor. create wraps supplied providers in a new
 * factory.
 */
package com.dallalix.mystery.ui.profile.edit;

import android.content.Context;

import com.dallalix.mystery.data.remote.api.FileService;
import com.dallalix.mystery.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  /**
   * The providers are held without being queried, so resolution is deferred to each get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileService> fileServiceProvider;

  public ProfileEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileService> fileServiceProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // A fresh lookup on each of the three providers happens per call, in the order the constructor
    // expects: context, repository, file service.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), fileServiceProvider.get());
  }

  public static ProfileEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileService> fileServiceProvider) {
    return new ProfileEditViewModel_Factory(contextProvider, userRepositoryProvider, fileServiceProvider);
  }

  public static ProfileEditViewModel newInstance(Context context, UserRepository userRepository,
      FileService fileService) {
    // This is usable on its own when the three dependencies are already at hand.
    return new ProfileEditViewModel(context, userRepository, fileService);
  }
}
