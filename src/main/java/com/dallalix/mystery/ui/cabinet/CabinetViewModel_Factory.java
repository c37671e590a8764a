/*
 * Builds CabinetViewModel instances for Dagger from providers of a MemberBoxRepository and a
 * TokenManager. get resolves both providers on each call and passes their values to newInstance,
 * which calls the constructor. create wires a factory from providers.
 */
package com.dallalix.mystery.ui.cabinet;

import com.dallalix.mystery.data.remote.core.manager.TokenManager;
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabinetViewModel_Factory implements Factory<CabinetViewModel> {
  private final Provider<MemberBoxRepository> memberBoxRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public CabinetViewModel_Factory(Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.memberBoxRepositoryProvider = memberBoxRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public CabinetViewModel get() {
    // Providers are resolved per call, so any sharing of the repository or token manager comes
    // from their own scopes.
    return newInstance(memberBoxRepositoryProvider.get(), tokenManagerProvider.get());
  }

  public static CabinetViewModel_Factory create(
      Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new CabinetViewModel_Factory(memberBoxRepositoryProvider, tokenManagerProvider);
  }

  /**
   * Argument order matches the CabinetViewModel constructor: repository first, then token manager.
   */
  public static CabinetViewModel newInstance(MemberBoxRepository memberBoxRepository,
      TokenManager tokenManager) {
    return new CabinetViewModel(memberBoxRepository, tokenManager);
  }
}
