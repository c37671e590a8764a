/*
 * Assembles PaymentViewModel instances from seven dependencies, from the SavedStateHandle through
 * the RefreshAreaTreeUseCase. get() resolves one value from each stored provider and forwards all
 * of them to newInstance, which passes them to the constructor unchanged. The parameters appear in
 * the same order in the constructor, create, newInstance and the get() call. Each of the seven has
 * a distinct type, so reordering them in only one place fails to compile instead of miswiring.
 */
package com.dallalix.mystery.ui.payment.payment;

import androidx.lifecycle.SavedStateHandle;

import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.repository.box.BoxRepository;
import com.dallalix.mystery.data.repository.coupon.CouponRepository;
import com.dallalix.mystery.data.repository.order.OrderRepository;
import com.dallalix.mystery.data.repository.user.AddressRepository;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider;

  /**
   * The providers are only stored here, and none of them is called. No dependency is built until
   * get() runs.
   */
  public PaymentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configManagerProvider = configManagerProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.refreshAreaTreeUseCaseProvider = refreshAreaTreeUseCaseProvider;
  }

  /**
   * The arguments are evaluated left to right, so the providers are queried in declaration order.
   * If one throws, the earlier providers have already produced their values and no view model is
   * created.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), configManagerProvider.get(), boxRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), couponRepositoryProvider.get(), refreshAreaTreeUseCaseProvider.get());
  }

  /**
   * create is a static shortcut for the constructor. It keeps all seven providers unresolved until
   * get() is called.
   */
  public static PaymentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RefreshAreaTreeUseCase> refreshAreaTreeUseCaseProvider) {
    return new PaymentViewModel_Factory(savedStateHandleProvider, configManagerProvider, boxRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, couponRepositoryProvider, refreshAreaTreeUseCaseProvider);
  }

  /**
   * newInstance performs no checks of its own. Any null argument goes straight to the
   * PaymentViewModel constructor in the same position.
   */
  public static PaymentViewModel newInstance(SavedStateHandle savedStateHandle,
      ConfigManager configManager, BoxRepository boxRepository, AddressRepository addressRepository,
      OrderRepository orderRepository, CouponRepository couponRepository,
      RefreshAreaTreeUseCase refreshAreaTreeUseCase) {
    return new PaymentViewModel(savedStateHandle, configManager, boxRepository, addressRepository, orderRepository, couponRepository, refreshAreaTreeUseCase);
  }
}
