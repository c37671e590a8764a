/*
 * Builds AccountCancelViewModel instances for dependency injection. It keeps a single
 * UserRepository provider, and each get() reads it and passes the value to newInstance, which
 * calls the constructor. create wraps a provider in a new factory without caching it.
 */
package com.dallalix.mystery.ui.profile.account;

import com.dallalix.mystery.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCancelViewModel_Factory implements Factory<AccountCancelViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AccountCancelViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountCancelViewModel get() {
    // The repository is fetched on every call, so whether view models share it depends on the
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static AccountCancelViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AccountCancelViewModel_Factory(userRepositoryProvider);
  }

  public static AccountCancelViewModel newInstance(UserRepository userRepository) {
    return new AccountCancelViewModel(userRepository);
  }
}
