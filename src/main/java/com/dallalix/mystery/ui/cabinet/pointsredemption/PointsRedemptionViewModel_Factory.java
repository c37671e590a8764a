/*
 * Builds PointsRedemptionViewModel instances for Dagger from four providers: points redeem
 * repository, member box repository, config manager and saved state handle. Each get call resolves
 * all four and hands them to newInstance, which calls the constructor with the same order. create
 * wires a factory from providers, and newInstance can be used directly when the dependencies
 * already exist.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository;
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRedemptionViewModel_Factory implements Factory<PointsRedemptionViewModel> {
  private final Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider;

  private final Provider<MemberBoxRepository> memberBoxRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the four providers, so no dependency is created until get runs.
   */
  public PointsRedemptionViewModel_Factory(
      Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider,
      Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pointsRedeemRepositoryProvider = pointsRedeemRepositoryProvider;
    this.memberBoxRepositoryProvider = memberBoxRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PointsRedemptionViewModel get() {
    // Each provider is asked once per call, left to right: PointsRedeemRepository,
    // MemberBoxRepository, ConfigManager, then SavedStateHandle. Any sharing of the repositories
    // or config manager between view models comes from their own scopes, not from this factory.
    return newInstance(pointsRedeemRepositoryProvider.get(), memberBoxRepositoryProvider.get(), configManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static PointsRedemptionViewModel_Factory create(
      Provider<PointsRedeemRepository> pointsRedeemRepositoryProvider,
      Provider<MemberBoxRepository> memberBoxRepositoryProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PointsRedemptionViewModel_Factory(pointsRedeemRepositoryProvider, memberBoxRepositoryProvider, configManagerProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order must stay in step with the PointsRedemptionViewModel constructor. The two
   * repository types differ, so a mismatch between them would not compile.
   */
  public static PointsRedemptionViewModel newInstance(
      PointsRedeemRepository pointsRedeemRepository, MemberBoxRepository memberBoxRepository,
      ConfigManager configManager, SavedStateHandle savedStateHandle) {
    return new PointsRedemptionViewModel(pointsRedeemRepository, memberBoxRepository, configManager, savedStateHandle);
  }
}
