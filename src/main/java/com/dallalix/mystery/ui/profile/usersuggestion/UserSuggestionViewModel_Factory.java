/*
 * Builds UserSuggestionViewModel objects for Dagger. The constructor keeps a UserSuggestionService
 * provider, and each get call takes one service from it and passes it to newInstance, which calls
 * the view model constructor.
 */
package com.dallalix.mystery.ui.profile.usersuggestion;

import com.dallalix.mystery.data.remote.api.UserSuggestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSuggestionViewModel_Factory implements Factory<UserSuggestionViewModel> {
  private final Provider<UserSuggestionService> userSuggestionServiceProvider;

  public UserSuggestionViewModel_Factory(
      Provider<UserSuggestionService> userSuggestionServiceProvider) {
    this.userSuggestionServiceProvider = userSuggestionServiceProvider;
  }

  @Override
  public UserSuggestionViewModel get() {
    // A new view model is built on every call. Whether instances share the same service follows
    // from how its provider is scoped.
    return newInstance(userSuggestionServiceProvider.get());
  }

  public static UserSuggestionViewModel_Factory create(
      Provider<UserSuggestionService> userSuggestionServiceProvider) {
    return new UserSuggestionViewModel_Factory(userSuggestionServiceProvider);
  }

  /**
   * Static, so code holding a service can build the view model without a provider.
   */
  public static UserSuggestionViewModel newInstance(UserSuggestionService userSuggestionService) {
    return new UserSuggestionViewModel(userSuggestionService);
  }
}
