/*
 * Builds MemberBoxDetailViewModel instances for Dagger from providers of a MemberBoxRepository, a
 * ConfigManager and a SavedStateHandle. Each get call resolves all three and passes them to
 * newInstance, which calls the constructor in that same order. create wires a factory from
 * providers. newInstance can also be called directly with ready instances.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberBoxDetailViewModel_Factory implements Factory<MemberBoxDetailViewModel> {
  private final Provider<MemberBoxRepository> memberBoxRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers, so nothing is resolved until get runs.
   */
  public MemberBoxDetailViewModel_Factory(
      Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.memberBoxRepositoryProvider = memberBoxRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MemberBoxDetailViewModel get() {
    // Resolves the providers on every call. The SavedStateHandle it returns is the one tied to the
    // screen the view model is being built for, while the repository and config manager follow
    // their own scopes.
    return newInstance(memberBoxRepositoryProvider.get(), configManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static MemberBoxDetailViewModel_Factory create(
      Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MemberBoxDetailViewModel_Factory(memberBoxRepositoryProvider, configManagerProvider, savedStateHandleProvider);
  }

  public static MemberBoxDetailViewModel newInstance(
      MemberBoxRepository memberBoxRepository, ConfigManager configManager,
      SavedStateHandle savedStateHandle) {
    return new MemberBoxDetailViewModel(memberBoxRepository, configManager, savedStateHandle);
  }
}
