/*
 * Constructs FusionLoginRouteViewModel objects around a FusionAuthSession. get() resolves the
 * session from its provider and hands it to newInstance, which calls the constructor. create wraps
 * a provider in a new factory without resolving it.
 */
package com.dallalix.mystery.ui.login;

import com.dallalix.mystery.auth.fusion.FusionAuthSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FusionLoginRouteViewModel_Factory implements Factory<FusionLoginRouteViewModel> {
  private final Provider<FusionAuthSession> fusionAuthSessionProvider;

  public FusionLoginRouteViewModel_Factory(
      Provider<FusionAuthSession> fusionAuthSessionProvider) {
    this.fusionAuthSessionProvider = fusionAuthSessionProvider;
  }

  /**
   * Every call yields a new view model. Whether successive view models share one session depends
   * on how the session provider is scoped.
   */
  @Override
  public FusionLoginRouteViewModel get() {
    return newInstance(fusionAuthSessionProvider.get());
  }

  public static FusionLoginRouteViewModel_Factory create(
      Provider<FusionAuthSession> fusionAuthSessionProvider) {
    return new FusionLoginRouteViewModel_Factory(fusionAuthSessionProvider);
  }

  public static FusionLoginRouteViewModel newInstance(FusionAuthSession fusionAuthSession) {
    return new FusionLoginRouteViewModel(fusionAuthSession);
  }
}
