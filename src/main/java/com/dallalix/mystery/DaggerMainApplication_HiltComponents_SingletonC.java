/*
 * Builds and holds the app's object graph as a tree of nested Dagger components. At the root is
 * one application-wide component, with an activity-retained component under it, then activity,
 * fragment, view, view-with-fragment and ViewModel components, plus a service component hung
 * directly off the root. Each component comes from a builder that insists on its Android object
 * before it will build. The root creates network clients, database DAOs, some repositories and
 * session objects on first request and caches them, while other repositories and all use cases are
 * rebuilt on every request. ViewModels are created on demand by id-dispatching providers and found
 * through maps keyed by class-name strings.
 */
package com.dallalix.mystery;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dallalix.mystery.auth.fusion.FusionAuthSession;
import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.local.dao.AreaTreeDao;
import com.dallalix.mystery.data.local.dao.ConfigDao;
import com.dallalix.mystery.data.local.dao.TokenDao;
import com.dallalix.mystery.data.local.dao.UserDao;
import com.dallalix.mystery.data.local.preferences.PrivacyPreferences;
import com.dallalix.mystery.data.remote.api.AddressService;
import com.dallalix.mystery.data.remote.api.AuthService;
import com.dallalix.mystery.data.remote.api.BoxService;
import com.dallalix.mystery.data.remote.api.CheckInService;
import com.dallalix.mystery.data.remote.api.CouponService;
import com.dallalix.mystery.data.remote.api.CustomerService;
import com.dallalix.mystery.data.remote.api.FileService;
import com.dallalix.mystery.data.remote.api.LogisticsService;
import com.dallalix.mystery.data.remote.api.OrderService;
import com.dallalix.mystery.data.remote.api.PointOrderService;
import com.dallalix.mystery.data.remote.api.PointsRedeemService;
import com.dallalix.mystery.data.remote.api.SystemService;
import com.dallalix.mystery.data.remote.api.UserBoxService;
import com.dallalix.mystery.data.remote.api.UserService;
import com.dallalix.mystery.data.remote.api.UserSuggestionService;
import com.dallalix.mystery.data.remote.core.authenticator.TokenAuthenticator;
import com.dallalix.mystery.data.remote.core.event.AuthEventBus;
import com.dallalix.mystery.data.remote.core.interceptor.AuthInterceptor;
import com.dallalix.mystery.data.remote.core.manager.ConfigManager;
import com.dallalix.mystery.data.remote.core.manager.TokenManager;
import com.dallalix.mystery.data.repository.auth.AuthRepositoryImpl;
import com.dallalix.mystery.data.repository.box.BoxRepositoryImpl;
import com.dallalix.mystery.data.repository.coupon.CouponRepositoryImpl;
import com.dallalix.mystery.data.repository.logistics.LogisticsRepositoryImpl;
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepositoryImpl;
import com.dallalix.mystery.data.repository.order.OrderRepositoryImpl;
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepositoryImpl;
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepositoryImpl;
import com.dallalix.mystery.data.repository.system.SystemRepositoryImpl;
import com.dallalix.mystery.data.repository.user.AddressRepositoryImpl;
import com.dallalix.mystery.data.repository.user.UserRepositoryImpl;
import com.dallalix.mystery.di.AppCoroutineModule_ProvideApplicationScopeFactory;
import com.dallalix.mystery.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.dallalix.mystery.di.DatabaseModule_ProvideAreaTreeDaoFactory;
import com.dallalix.mystery.di.DatabaseModule_ProvideConfigDaoFactory;
import com.dallalix.mystery.di.DatabaseModule_ProvideTokenDaoFactory;
import com.dallalix.mystery.di.DatabaseModule_ProvideUserDaoFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideAddressServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideAuthInterceptorFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideAuthServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideBaseUrlFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideBoxServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideCheckInServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideCouponServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideCustomerServiceApiFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideFileServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideLogisticsServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideOkHttpClientFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideOrderServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvidePointOrderServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvidePointsRedemptionServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideRetrofitFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideSystemServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideTokenAuthenticatorFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideUserBoxServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideUserServiceFactory;
import com.dallalix.mystery.di.NetworkModule_ProvideUserSuggestionServiceApiFactory;
import com.dallalix.mystery.domain.system.ObserveAppConfigUseCase;
import com.dallalix.mystery.domain.system.ObserveAreaTreeUseCase;
import com.dallalix.mystery.domain.system.RefreshAppConfigUseCase;
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase;
import com.dallalix.mystery.ui.MainViewModel;
import com.dallalix.mystery.ui.MainViewModel_HiltModules;
import com.dallalix.mystery.ui.address.addressedit.AddressEditViewModel;
import com.dallalix.mystery.ui.address.addressedit.AddressEditViewModel_HiltModules;
import com.dallalix.mystery.ui.address.addresslist.AddressListViewModel;
import com.dallalix.mystery.ui.address.addresslist.AddressListViewModel_HiltModules;
import com.dallalix.mystery.ui.box.boxdetail.BoxDetailViewModel;
import com.dallalix.mystery.ui.box.boxdetail.BoxDetailViewModel_HiltModules;
import com.dallalix.mystery.ui.box.productdetail.ProductDetailViewModel;
import com.dallalix.mystery.ui.box.productdetail.ProductDetailViewModel_HiltModules;
import com.dallalix.mystery.ui.box.trialplay.TrialPlayViewModel;
import com.dallalix.mystery.ui.box.trialplay.TrialPlayViewModel_HiltModules;
import com.dallalix.mystery.ui.cabinet.CabinetViewModel;
import com.dallalix.mystery.ui.cabinet.CabinetViewModel_HiltModules;
import com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel;
import com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel_HiltModules;
import com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionViewModel;
import com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionViewModel_HiltModules;
import com.dallalix.mystery.ui.home.HomeViewModel;
import com.dallalix.mystery.ui.home.HomeViewModel_HiltModules;
import com.dallalix.mystery.ui.home.checkin.CheckInViewModel;
import com.dallalix.mystery.ui.home.checkin.CheckInViewModel_HiltModules;
import com.dallalix.mystery.ui.home.hotplay.HotPlayViewModel;
import com.dallalix.mystery.ui.home.hotplay.HotPlayViewModel_HiltModules;
import com.dallalix.mystery.ui.login.FusionLoginRouteViewModel;
import com.dallalix.mystery.ui.login.FusionLoginRouteViewModel_HiltModules;
import com.dallalix.mystery.ui.payment.payment.PaymentViewModel;
import com.dallalix.mystery.ui.payment.payment.PaymentViewModel_HiltModules;
import com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel;
import com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel_HiltModules;
import com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentViewModel;
import com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.ProfileViewModel;
import com.dallalix.mystery.ui.profile.ProfileViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.account.AccountCancelViewModel;
import com.dallalix.mystery.ui.profile.account.AccountCancelViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.coupon.CouponListViewModel;
import com.dallalix.mystery.ui.profile.coupon.CouponListViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.customerservice.CustomerServiceViewModel;
import com.dallalix.mystery.ui.profile.customerservice.CustomerServiceViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.edit.ProfileEditViewModel;
import com.dallalix.mystery.ui.profile.edit.ProfileEditViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.logistics.LogisticsDetailViewModel;
import com.dallalix.mystery.ui.profile.logistics.LogisticsDetailViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailViewModel;
import com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.order.OrderViewModel;
import com.dallalix.mystery.ui.profile.order.OrderViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.pointorder.PointOrderListViewModel;
import com.dallalix.mystery.ui.profile.pointorder.PointOrderListViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListViewModel;
import com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListViewModel_HiltModules;
import com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionViewModel;
import com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionViewModel_HiltModules;
import com.dallalix.mystery.ui.store.StoreViewModel;
import com.dallalix.mystery.ui.store.StoreViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The only way in is the static builder() method; the private constructor means no instance of
 * this outer class is ever made, and it serves purely as a namespace for the component classes
 * nested below.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call hands out a new Builder, so two separate build() calls produce two independent
   * graphs, each with its own singletons, its own database instance and its own Retrofit client.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module this graph needs before build() may run; that module supplies the
   * application Context used for AppDatabase, PrivacyPreferences, CustomerServiceViewModel and
   * ProfileEditViewModel.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException from checkNotNull; calling this
     * twice simply replaces the earlier module with the later one.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MainApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule was never supplied, so no
      // binding that needs a Context can ever run against a missing module later on.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component that owns every application-wide binding. Scoped bindings are
   * DoubleCheck-wrapped providers assigned in initialize, and nothing is built until some
   * provider's get() is called. The private methods below instead construct unscoped repositories
   * afresh on each call from the cached services and DAOs, so many ViewModels hold distinct
   * repository objects over shared network and database objects.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider; the providers read this component's fields
     * when get() runs rather than when they are constructed, which is why the order of assignments
     * in initialize barely matters.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field is assigned inside initialize, which the constructor calls, so none is
     * null once construction finishes. Fields whose binding is cached hold DoubleCheck wrappers;
     * the Retrofit field holds a DelegateFactory instead.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * One AppDatabase serves every DAO below as well as BoxRepositoryImpl, which takes the whole
     * database rather than a single DAO.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<TokenDao> provideTokenDaoProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    /**
     * Shared TokenManager: the same cached instance reaches the token authenticator, the auth
     * interceptor, CabinetViewModel and MainViewModel, so all four work against one object.
     */
    private Provider<TokenManager> tokenManagerProvider;

    /**
     * The authenticator and the interceptor below both become part of OkHttpClient in case 3;
     * building either one forces TokenManager and therefore TokenDao and AppDatabase into
     * existence.
     */
    private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

    /**
     * A single AuthEventBus handed to both the auth interceptor and MainViewModel, so these two
     * always hold the same bus object.
     */
    private Provider<AuthEventBus> authEventBusProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * Holds a DelegateFactory instead of a plain DoubleCheck because Retrofit lies on a dependency
     * cycle: Retrofit needs OkHttpClient, which needs TokenAuthenticator, which needs
     * TokenManager, which needs AuthService, which needs Retrofit. The real scoped provider is
     * attached later through setDelegate.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<AddressService> provideAddressServiceProvider;

    /**
     * Scoped, so one AddressRepositoryImpl is shared by the address, payment, point-payment and
     * trial-payment ViewModels, unlike the user, system, auth, coupon, logistics, order and point
     * repositories, which the plain methods below rebuild on every request.
     */
    private Provider<AddressRepositoryImpl> addressRepositoryImplProvider;

    /**
     * ConfigManager is scoped and handed to most ViewModels, so configuration held in it is seen
     * by all of them through one instance.
     */
    private Provider<ConfigManager> configManagerProvider;

    private Provider<SystemService> provideSystemServiceProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<AreaTreeDao> provideAreaTreeDaoProvider;

    private Provider<BoxService> provideBoxServiceProvider;

    /**
     * Scoped BoxRepositoryImpl built from BoxService and the whole AppDatabase; the home,
     * hot-play, store, box-detail, product-detail, trial-play and all three payment ViewModels
     * receive this same instance.
     */
    private Provider<BoxRepositoryImpl> boxRepositoryImplProvider;

    private Provider<UserBoxService> provideUserBoxServiceProvider;

    /**
     * Scoped MemberBoxRepositoryImpl shared by the cabinet, member-box detail and
     * points-redemption ViewModels.
     */
    private Provider<MemberBoxRepositoryImpl> memberBoxRepositoryImplProvider;

    private Provider<CheckInService> provideCheckInServiceProvider;

    private Provider<CouponService> provideCouponServiceProvider;

    private Provider<CustomerService> provideCustomerServiceApiProvider;

    private Provider<FileService> provideFileServiceProvider;

    /**
     * One CoroutineScope for the whole graph; within this component only FusionAuthSession
     * receives it.
     */
    private Provider<CoroutineScope> provideApplicationScopeProvider;

    /**
     * Scoped FusionAuthSession: FusionLoginRouteViewModel and MainViewModel receive the same
     * object, even though that object was built with its own private auth and user repositories.
     */
    private Provider<FusionAuthSession> fusionAuthSessionProvider;

    private Provider<LogisticsService> provideLogisticsServiceProvider;

    /**
     * PrivacyPreferences is scoped and, within this graph, handed only to MainViewModel.
     */
    private Provider<PrivacyPreferences> privacyPreferencesProvider;

    private Provider<OrderService> provideOrderServiceProvider;

    private Provider<PointOrderService> providePointOrderServiceProvider;

    private Provider<PointsRedeemService> providePointsRedemptionServiceProvider;

    private Provider<UserSuggestionService> provideUserSuggestionServiceApiProvider;

    /**
     * Stores the module before calling initialize so that the Context-dependent switch cases can
     * read applicationContextModule once they run; no binding is created in the constructor,
     * because every provider stays lazy until get() is called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call builds a new UserRepositoryImpl, though the UserService and UserDao it
     * wraps are cached singletons. For example MainViewModel, ProfileViewModel and
     * FusionAuthSession each receive a different repository object over the same service and DAO.
     */
    private UserRepositoryImpl userRepositoryImpl() {
      return new UserRepositoryImpl(provideUserServiceProvider.get(), provideUserDaoProvider.get());
    }

    /**
     * Unscoped; every use-case method in ViewModelCImpl calls this, so MainViewModel's four use
     * cases hold four separate SystemRepositoryImpl objects that all share one SystemService, one
     * ConfigDao and one AreaTreeDao.
     */
    private SystemRepositoryImpl systemRepositoryImpl() {
      return new SystemRepositoryImpl(provideSystemServiceProvider.get(), provideConfigDaoProvider.get(), provideAreaTreeDaoProvider.get());
    }

    /**
     * Unscoped. The first call anywhere resolves AuthService, which requests Retrofit through the
     * delegate and so builds the base URL, the Gson converter and the full OkHttpClient chain if
     * none exists yet.
     */
    private AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepositoryImpl(provideAuthServiceProvider.get(), provideTokenDaoProvider.get());
    }

    /**
     * Each of the following methods wraps one cached service in a new repository object per call;
     * two ViewModels that need the same repository type therefore get separate wrappers around one
     * shared Retrofit-built service.
     */
    private CouponRepositoryImpl couponRepositoryImpl() {
      return new CouponRepositoryImpl(provideCouponServiceProvider.get());
    }

    private LogisticsRepositoryImpl logisticsRepositoryImpl() {
      return new LogisticsRepositoryImpl(provideLogisticsServiceProvider.get());
    }

    /**
     * OrderRepositoryImpl is requested by the order list, payment and trial-payment ViewModels,
     * each getting its own instance.
     */
    private OrderRepositoryImpl orderRepositoryImpl() {
      return new OrderRepositoryImpl(provideOrderServiceProvider.get());
    }

    /**
     * Both the point-order list and point-payment ViewModels call this, so they hold different
     * PointOrderRepositoryImpl objects over one PointOrderService.
     */
    private PointOrderRepositoryImpl pointOrderRepositoryImpl() {
      return new PointOrderRepositoryImpl(providePointOrderServiceProvider.get());
    }

    /**
     * The redemption screen and the redemption order list each get their own
     * PointsRedeemRepositoryImpl over the single PointsRedeemService.
     */
    private PointsRedeemRepositoryImpl pointsRedeemRepositoryImpl() {
      return new PointsRedeemRepositoryImpl(providePointsRedemptionServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // Placeholder for the Retrofit cycle. It must exist before setDelegate runs further down,
      // and calling get() on it before that point fails with IllegalStateException; because
      // SwitchingProviders only read this field inside get(), nothing calls it early during
      // initialize.
      this.provideRetrofitProvider = new DelegateFactory<>();
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      // TokenManager, case 6, is given the AuthService provider itself rather than an instance,
      // which is what breaks the cycle: AuthService is looked up only when TokenManager asks for
      // it, by which time the Retrofit delegate is in place.
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideTokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.authEventBusProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      // The client, case 3, combines the logging interceptor, the token authenticator and the auth
      // interceptor; building it pulls in TokenManager and AuthEventBus but not AuthService.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      // Binds the real scoped Retrofit provider into the placeholder, after which every get() on
      // the field forwards to it. A DelegateFactory accepts setDelegate only once; a second call
      // throws IllegalStateException.
      DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1)));
      // Every API service from here on is created from the one cached Retrofit, so all of them
      // share its base URL, OkHttpClient and Gson converter.
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      // The repository, case 14, is listed after its service, case 15, but since both providers
      // are lazy only the order of get() calls counts, and case 14 requests case 15 itself.
      this.addressRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.configManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideSystemServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.provideConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.provideAreaTreeDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.provideBoxServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.boxRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideUserBoxServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.memberBoxRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.provideCheckInServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.provideCouponServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.provideCustomerServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideFileServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // The scope, case 29, is assigned before the session, case 28, but nothing runs here;
      // building the session requests the scope, so the scope always exists before the session
      // uses it.
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.fusionAuthSessionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideLogisticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.privacyPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.providePointOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.providePointsRedemptionServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideUserSuggestionServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serving every root binding: get() switches on id and calls the matching
     * module function or constructor. It caches nothing itself; caching comes only from the
     * DoubleCheck wrapper in initialize, so an unwrapped instance would build a new object on
     * every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Like every service case, this reads provideRetrofitProvider when get() runs, and that
          // field is the DelegateFactory, so it only works once initialize has finished setting
          // the delegate.
          case 0: // com.dallalix.mystery.data.remote.api.UserService 
          return (T) NetworkModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.provideRetrofitProvider.get());

          // Retrofit needs the base URL, the HTTP client and the Gson converter; resolving the
          // client here starts the chain that ends at TokenManager, which receives the AuthService
          // provider instead of calling back into Retrofit.
          case 1: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          // The base URL comes from a module function with no arguments and is cached like every
          // other root binding.
          case 2: // java.lang.String 
          return (T) NetworkModule_ProvideBaseUrlFactory.provideBaseUrl();

          // Arguments are resolved left to right: the logging interceptor, then the token
          // authenticator, which builds TokenManager, TokenDao and AppDatabase, then the auth
          // interceptor, which reuses the TokenManager just built and adds AuthEventBus.
          case 3: // okhttp3.OkHttpClient 
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.provideTokenAuthenticatorProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get());

          case 4: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          // The authenticator depends only on TokenManager, so it shares that one instance with
          // the interceptor in case 10.
          case 5: // com.dallalix.mystery.data.remote.core.authenticator.TokenAuthenticator 
          return (T) NetworkModule_ProvideTokenAuthenticatorFactory.provideTokenAuthenticator(singletonCImpl.tokenManagerProvider.get());

          // Passes provideAuthServiceProvider instead of its get() result; asking for AuthService
          // here would request Retrofit while Retrofit is still being built, re-entering its
          // construction.
          case 6: // com.dallalix.mystery.data.remote.core.manager.TokenManager 
          return (T) new TokenManager(singletonCImpl.provideTokenDaoProvider.get(), singletonCImpl.provideAuthServiceProvider);

          // Every DAO case asks the same cached AppDatabase, so all DAOs come from one database
          // object.
          case 7: // com.dallalix.mystery.data.local.dao.TokenDao 
          return (T) DatabaseModule_ProvideTokenDaoFactory.provideTokenDao(singletonCImpl.provideAppDatabaseProvider.get());

          // The database is built from the application Context that the module supplies, so its
          // lifetime is not tied to any activity.
          case 8: // com.dallalix.mystery.data.local.AppDatabase 
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // AuthService is requested by TokenManager through its provider and by
          // authRepositoryImpl directly; both get the one cached instance.
          case 9: // com.dallalix.mystery.data.remote.api.AuthService 
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.provideRetrofitProvider.get());

          // The interceptor receives the same TokenManager as the authenticator plus the shared
          // AuthEventBus.
          case 10: // com.dallalix.mystery.data.remote.core.interceptor.AuthInterceptor 
          return (T) NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.tokenManagerProvider.get(), singletonCImpl.authEventBusProvider.get());

          // AuthEventBus takes no arguments; scoping in initialize makes this case run once.
          case 11: // com.dallalix.mystery.data.remote.core.event.AuthEventBus 
          return (T) new AuthEventBus();

          case 12: // retrofit2.converter.gson.GsonConverterFactory 
          return (T) NetworkModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory();

          case 13: // com.dallalix.mystery.data.local.dao.UserDao 
          return (T) DatabaseModule_ProvideUserDaoFactory.provideUserDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Depends only on AddressService; because it is scoped, every address-using ViewModel
          // shares the result.
          case 14: // com.dallalix.mystery.data.repository.user.AddressRepositoryImpl 
          return (T) new AddressRepositoryImpl(singletonCImpl.provideAddressServiceProvider.get());

          case 15: // com.dallalix.mystery.data.remote.api.AddressService 
          return (T) NetworkModule_ProvideAddressServiceFactory.provideAddressService(singletonCImpl.provideRetrofitProvider.get());

          // ConfigManager has a no-argument constructor and is scoped, so every ViewModel that
          // takes it shares one instance.
          case 16: // com.dallalix.mystery.data.remote.core.manager.ConfigManager 
          return (T) new ConfigManager();

          case 17: // com.dallalix.mystery.data.remote.api.SystemService 
          return (T) NetworkModule_ProvideSystemServiceFactory.provideSystemService(singletonCImpl.provideRetrofitProvider.get());

          case 18: // com.dallalix.mystery.data.local.dao.ConfigDao 
          return (T) DatabaseModule_ProvideConfigDaoFactory.provideConfigDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // com.dallalix.mystery.data.local.dao.AreaTreeDao 
          return (T) DatabaseModule_ProvideAreaTreeDaoFactory.provideAreaTreeDao(singletonCImpl.provideAppDatabaseProvider.get());

          // Receives the whole AppDatabase rather than a DAO, together with BoxService.
          case 20: // com.dallalix.mystery.data.repository.box.BoxRepositoryImpl 
          return (T) new BoxRepositoryImpl(singletonCImpl.provideBoxServiceProvider.get(), singletonCImpl.provideAppDatabaseProvider.get());

          case 21: // com.dallalix.mystery.data.remote.api.BoxService 
          return (T) NetworkModule_ProvideBoxServiceFactory.provideBoxService(singletonCImpl.provideRetrofitProvider.get());

          // Wraps UserBoxService; scoped, so this case runs once per graph.
          case 22: // com.dallalix.mystery.data.repository.memberbox.MemberBoxRepositoryImpl 
          return (T) new MemberBoxRepositoryImpl(singletonCImpl.provideUserBoxServiceProvider.get());

          case 23: // com.dallalix.mystery.data.remote.api.UserBoxService 
          return (T) NetworkModule_ProvideUserBoxServiceFactory.provideUserBoxService(singletonCImpl.provideRetrofitProvider.get());

          case 24: // com.dallalix.mystery.data.remote.api.CheckInService 
          return (T) NetworkModule_ProvideCheckInServiceFactory.provideCheckInService(singletonCImpl.provideRetrofitProvider.get());

          case 25: // com.dallalix.mystery.data.remote.api.CouponService 
          return (T) NetworkModule_ProvideCouponServiceFactory.provideCouponService(singletonCImpl.provideRetrofitProvider.get());

          case 26: // com.dallalix.mystery.data.remote.api.CustomerService 
          return (T) NetworkModule_ProvideCustomerServiceApiFactory.provideCustomerServiceApi(singletonCImpl.provideRetrofitProvider.get());

          case 27: // com.dallalix.mystery.data.remote.api.FileService 
          return (T) NetworkModule_ProvideFileServiceFactory.provideFileService(singletonCImpl.provideRetrofitProvider.get());

          // Builds fresh auth and user repositories for the session, while ConfigManager and the
          // CoroutineScope are the shared singletons; since the session itself is cached, this
          // case runs only once.
          case 28: // com.dallalix.mystery.auth.fusion.FusionAuthSession 
          return (T) new FusionAuthSession(singletonCImpl.authRepositoryImpl(), singletonCImpl.userRepositoryImpl(), singletonCImpl.configManagerProvider.get(), singletonCImpl.provideApplicationScopeProvider.get());

          // The application scope comes from a module function without arguments.
          case 29: // kotlinx.coroutines.CoroutineScope 
          return (T) AppCoroutineModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 30: // com.dallalix.mystery.data.remote.api.LogisticsService 
          return (T) NetworkModule_ProvideLogisticsServiceFactory.provideLogisticsService(singletonCImpl.provideRetrofitProvider.get());

          // Built from the application Context rather than any activity Context.
          case 31: // com.dallalix.mystery.data.local.preferences.PrivacyPreferences 
          return (T) new PrivacyPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.dallalix.mystery.data.remote.api.OrderService 
          return (T) NetworkModule_ProvideOrderServiceFactory.provideOrderService(singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.dallalix.mystery.data.remote.api.PointOrderService 
          return (T) NetworkModule_ProvidePointOrderServiceFactory.providePointOrderService(singletonCImpl.provideRetrofitProvider.get());

          case 34: // com.dallalix.mystery.data.remote.api.PointsRedeemService 
          return (T) NetworkModule_ProvidePointsRedemptionServiceFactory.providePointsRedemptionService(singletonCImpl.provideRetrofitProvider.get());

          case 35: // com.dallalix.mystery.data.remote.api.UserSuggestionService 
          return (T) NetworkModule_ProvideUserSuggestionServiceApiFactory.provideUserSuggestionServiceApi(singletonCImpl.provideRetrofitProvider.get());

          // Reached only for an id without a case, for example 36; the offending id becomes the
          // error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one activity-retained component; Hilt keeps this component across configuration
   * changes, and the activity and ViewModel components beneath it refer back to it.
   */
  private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException; build() then refuses to proceed if
      // this was never called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder is missing, before any component
      // object is created.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Holds a scoped ActivityRetainedLifecycle and creates activity components; apart from that
   * lifecycle it offers no bindings of its own.
   */
  private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle return one object for the whole life of
      // this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the root SwitchingProvider but with a single case; any id other than
     * 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for one activity component; a null Activity is rejected immediately and
   * build() fails if none was given.
   */
  private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component with no bindings of its own; it supplies Hilt's ViewModel factory data
   * and builds fragment and view components.
   */
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(28).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_account_AccountCancelViewModel, AccountCancelViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel, AddressEditViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_address_addresslist_AddressListViewModel, AddressListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel, BoxDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_CabinetViewModel, CabinetViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_checkin_CheckInViewModel, CheckInViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_coupon_CouponListViewModel, CouponListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel, CustomerServiceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_login_FusionLoginRouteViewModel, FusionLoginRouteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel, HotPlayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel, LogisticsDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel, MemberBoxDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel, MemberBoxLogisticsDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_order_OrderViewModel, OrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_payment_PaymentViewModel, PaymentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel, PointOrderListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel, PointPaymentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel, PointsRedemptionOrderListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel, PointsRedemptionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel, ProductDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel, ProfileEditViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_store_StoreViewModel, StoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel, TrialPaymentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel, TrialPlayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel, UserSuggestionViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    private static final class LazyClassKeyProvider {
      static String com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel = "com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionViewModel";

      static String com_dallalix_mystery_ui_cabinet_CabinetViewModel = "com.dallalix.mystery.ui.cabinet.CabinetViewModel";

      static String com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel = "com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionViewModel";

      static String com_dallalix_mystery_ui_profile_ProfileViewModel = "com.dallalix.mystery.ui.profile.ProfileViewModel";

      static String com_dallalix_mystery_ui_home_HomeViewModel = "com.dallalix.mystery.ui.home.HomeViewModel";

      static String com_dallalix_mystery_ui_payment_payment_PaymentViewModel = "com.dallalix.mystery.ui.payment.payment.PaymentViewModel";

      static String com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel = "com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentViewModel";

      static String com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel = "com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel";

      static String com_dallalix_mystery_ui_store_StoreViewModel = "com.dallalix.mystery.ui.store.StoreViewModel";

      static String com_dallalix_mystery_ui_address_addresslist_AddressListViewModel = "com.dallalix.mystery.ui.address.addresslist.AddressListViewModel";

      static String com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel = "com.dallalix.mystery.ui.address.addressedit.AddressEditViewModel";

      static String com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel = "com.dallalix.mystery.ui.home.hotplay.HotPlayViewModel";

      static String com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel = "com.dallalix.mystery.ui.profile.edit.ProfileEditViewModel";

      static String com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel = "com.dallalix.mystery.ui.box.boxdetail.BoxDetailViewModel";

      static String com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel = "com.dallalix.mystery.ui.profile.logistics.LogisticsDetailViewModel";

      static String com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel = "com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailViewModel";

      static String com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel = "com.dallalix.mystery.ui.box.productdetail.ProductDetailViewModel";

      static String com_dallalix_mystery_ui_login_FusionLoginRouteViewModel = "com.dallalix.mystery.ui.login.FusionLoginRouteViewModel";

      static String com_dallalix_mystery_ui_profile_account_AccountCancelViewModel = "com.dallalix.mystery.ui.profile.account.AccountCancelViewModel";

      static String com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel = "com.dallalix.mystery.ui.box.trialplay.TrialPlayViewModel";

      static String com_dallalix_mystery_ui_home_checkin_CheckInViewModel = "com.dallalix.mystery.ui.home.checkin.CheckInViewModel";

      static String com_dallalix_mystery_ui_profile_coupon_CouponListViewModel = "com.dallalix.mystery.ui.profile.coupon.CouponListViewModel";

      static String com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel = "com.dallalix.mystery.ui.profile.customerservice.CustomerServiceViewModel";

      static String com_dallalix_mystery_ui_MainViewModel = "com.dallalix.mystery.ui.MainViewModel";

      static String com_dallalix_mystery_ui_profile_order_OrderViewModel = "com.dallalix.mystery.ui.profile.order.OrderViewModel";

      static String com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel = "com.dallalix.mystery.ui.profile.pointorder.PointOrderListViewModel";

      static String com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel = "com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel";

      static String com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel = "com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListViewModel";

      /**
       * Each typed field mirrors one string above; the 2 suffix keeps its name apart from the
       * matching string field.
       */
      @KeepFieldType
      UserSuggestionViewModel com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel2;

      @KeepFieldType
      CabinetViewModel com_dallalix_mystery_ui_cabinet_CabinetViewModel2;

      @KeepFieldType
      PointsRedemptionViewModel com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel2;

      @KeepFieldType
      ProfileViewModel com_dallalix_mystery_ui_profile_ProfileViewModel2;

      @KeepFieldType
      HomeViewModel com_dallalix_mystery_ui_home_HomeViewModel2;

      @KeepFieldType
      PaymentViewModel com_dallalix_mystery_ui_payment_payment_PaymentViewModel2;

      @KeepFieldType
      TrialPaymentViewModel com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel2;

      @KeepFieldType
      MemberBoxDetailViewModel com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel2;

      @KeepFieldType
      StoreViewModel com_dallalix_mystery_ui_store_StoreViewModel2;

      @KeepFieldType
      AddressListViewModel com_dallalix_mystery_ui_address_addresslist_AddressListViewModel2;

      @KeepFieldType
      AddressEditViewModel com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel2;

      @KeepFieldType
      HotPlayViewModel com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel2;

      @KeepFieldType
      ProfileEditViewModel com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel2;

      @KeepFieldType
      BoxDetailViewModel com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel2;

      @KeepFieldType
      LogisticsDetailViewModel com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel2;

      @KeepFieldType
      MemberBoxLogisticsDetailViewModel com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel2;

      @KeepFieldType
      ProductDetailViewModel com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel2;

      @KeepFieldType
      FusionLoginRouteViewModel com_dallalix_mystery_ui_login_FusionLoginRouteViewModel2;

      @KeepFieldType
      AccountCancelViewModel com_dallalix_mystery_ui_profile_account_AccountCancelViewModel2;

      @KeepFieldType
      TrialPlayViewModel com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel2;

      @KeepFieldType
      CheckInViewModel com_dallalix_mystery_ui_home_checkin_CheckInViewModel2;

      @KeepFieldType
      CouponListViewModel com_dallalix_mystery_ui_profile_coupon_CouponListViewModel2;

      @KeepFieldType
      CustomerServiceViewModel com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel2;

      @KeepFieldType
      MainViewModel com_dallalix_mystery_ui_MainViewModel2;

      @KeepFieldType
      OrderViewModel com_dallalix_mystery_ui_profile_order_OrderViewModel2;

      @KeepFieldType
      PointOrderListViewModel com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel2;

      @KeepFieldType
      PointPaymentViewModel com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel2;

      @KeepFieldType
      PointsRedemptionOrderListViewModel com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel2;
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle for one ViewModel. Both are required and
   * build() checks them in that order, so if both are missing the handle is the one reported.
   */
  private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once; a second call replaces the stored handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every component built here shares the same root and retained parents, while the handle
      // belongs to one ViewModel only.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for a single ViewModel: it keeps that ViewModel's SavedStateHandle, and the switch
   * cases read the handle straight from this object. Its providers are not wrapped in DoubleCheck,
   * so each get() constructs a new ViewModel together with fresh unscoped repositories and use
   * cases.
   */
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    /**
     * Stored because several ViewModels, such as AddressEditViewModel, PaymentViewModel and
     * LogisticsDetailViewModel, read it through viewModelCImpl in the switch below.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountCancelViewModel> accountCancelViewModelProvider;

    private Provider<AddressEditViewModel> addressEditViewModelProvider;

    private Provider<AddressListViewModel> addressListViewModelProvider;

    private Provider<BoxDetailViewModel> boxDetailViewModelProvider;

    private Provider<CabinetViewModel> cabinetViewModelProvider;

    private Provider<CheckInViewModel> checkInViewModelProvider;

    private Provider<CouponListViewModel> couponListViewModelProvider;

    private Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

    private Provider<FusionLoginRouteViewModel> fusionLoginRouteViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HotPlayViewModel> hotPlayViewModelProvider;

    private Provider<LogisticsDetailViewModel> logisticsDetailViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MemberBoxDetailViewModel> memberBoxDetailViewModelProvider;

    private Provider<MemberBoxLogisticsDetailViewModel> memberBoxLogisticsDetailViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PointOrderListViewModel> pointOrderListViewModelProvider;

    private Provider<PointPaymentViewModel> pointPaymentViewModelProvider;

    private Provider<PointsRedemptionOrderListViewModel> pointsRedemptionOrderListViewModelProvider;

    private Provider<PointsRedemptionViewModel> pointsRedemptionViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<ProfileEditViewModel> profileEditViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private Provider<TrialPaymentViewModel> trialPaymentViewModelProvider;

    private Provider<TrialPlayViewModel> trialPlayViewModelProvider;

    private Provider<UserSuggestionViewModel> userSuggestionViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each use-case method builds a new use case over a new SystemRepositoryImpl on every call;
     * AddressEditViewModel gets one RefreshAreaTreeUseCase, and MainViewModel receives four
     * distinct use cases.
     */
    private RefreshAreaTreeUseCase refreshAreaTreeUseCase() {
      return new RefreshAreaTreeUseCase(singletonCImpl.systemRepositoryImpl());
    }

    private RefreshAppConfigUseCase refreshAppConfigUseCase() {
      return new RefreshAppConfigUseCase(singletonCImpl.systemRepositoryImpl());
    }

    private ObserveAppConfigUseCase observeAppConfigUseCase() {
      return new ObserveAppConfigUseCase(singletonCImpl.systemRepositoryImpl());
    }

    private ObserveAreaTreeUseCase observeAreaTreeUseCase() {
      return new ObserveAreaTreeUseCase(singletonCImpl.systemRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountCancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addressEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addressListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.boxDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.cabinetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.checkInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.couponListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.customerServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fusionLoginRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.hotPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.logisticsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.memberBoxDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.memberBoxLogisticsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.pointOrderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.pointPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.pointsRedemptionOrderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.pointsRedemptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.storeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.trialPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.trialPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.userSuggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(28).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_account_AccountCancelViewModel, ((Provider) accountCancelViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel, ((Provider) addressEditViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_address_addresslist_AddressListViewModel, ((Provider) addressListViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel, ((Provider) boxDetailViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_CabinetViewModel, ((Provider) cabinetViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_checkin_CheckInViewModel, ((Provider) checkInViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_coupon_CouponListViewModel, ((Provider) couponListViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel, ((Provider) customerServiceViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_login_FusionLoginRouteViewModel, ((Provider) fusionLoginRouteViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel, ((Provider) hotPlayViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel, ((Provider) logisticsDetailViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel, ((Provider) memberBoxDetailViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel, ((Provider) memberBoxLogisticsDetailViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_order_OrderViewModel, ((Provider) orderViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_payment_PaymentViewModel, ((Provider) paymentViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel, ((Provider) pointOrderListViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel, ((Provider) pointPaymentViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel, ((Provider) pointsRedemptionOrderListViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel, ((Provider) pointsRedemptionViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel, ((Provider) productDetailViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel, ((Provider) profileEditViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_store_StoreViewModel, ((Provider) storeViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel, ((Provider) trialPaymentViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel, ((Provider) trialPlayViewModelProvider)).put(LazyClassKeyProvider.com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel, ((Provider) userSuggestionViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds ViewModels by id, resolving dependencies when get() runs. Unscoped repositories and
     * use cases are therefore new for each ViewModel, while services, ConfigManager, TokenManager
     * and the scoped repositories are shared across all of them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Receives only a fresh UserRepositoryImpl.
          case 0: // com.dallalix.mystery.ui.profile.account.AccountCancelViewModel 
          return (T) new AccountCancelViewModel(singletonCImpl.userRepositoryImpl());

          // Takes the handle from the enclosing ViewModel component, so the ViewModel sees its own
          // saved arguments alongside the shared address repository and ConfigManager.
          case 1: // com.dallalix.mystery.ui.address.addressedit.AddressEditViewModel 
          return (T) new AddressEditViewModel(singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.configManagerProvider.get(), viewModelCImpl.refreshAreaTreeUseCase(), viewModelCImpl.savedStateHandle);

          // Same dependencies as AddressEditViewModel except the handle.
          case 2: // com.dallalix.mystery.ui.address.addresslist.AddressListViewModel 
          return (T) new AddressListViewModel(singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.configManagerProvider.get(), viewModelCImpl.refreshAreaTreeUseCase());

          // Combines the shared box repository with a fresh auth repository and the handle;
          // ProductDetailViewModel and TrialPlayViewModel use the same three inputs.
          case 3: // com.dallalix.mystery.ui.box.boxdetail.BoxDetailViewModel 
          return (T) new BoxDetailViewModel(singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.authRepositoryImpl(), viewModelCImpl.savedStateHandle);

          // CabinetViewModel receives TokenManager directly, the same instance the HTTP
          // authenticator and interceptor hold.
          case 4: // com.dallalix.mystery.ui.cabinet.CabinetViewModel 
          return (T) new CabinetViewModel(singletonCImpl.memberBoxRepositoryImplProvider.get(), singletonCImpl.tokenManagerProvider.get());

          // Takes the raw CheckInService rather than a repository, plus a fresh
          // AuthRepositoryImpl.
          case 5: // com.dallalix.mystery.ui.home.checkin.CheckInViewModel 
          return (T) new CheckInViewModel(singletonCImpl.provideCheckInServiceProvider.get(), singletonCImpl.authRepositoryImpl());

          case 6: // com.dallalix.mystery.ui.profile.coupon.CouponListViewModel 
          return (T) new CouponListViewModel(singletonCImpl.couponRepositoryImpl());

          // Receives the application Context instead of an activity, together with the
          // customer-service and file services and ConfigManager.
          case 7: // com.dallalix.mystery.ui.profile.customerservice.CustomerServiceViewModel 
          return (T) new CustomerServiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCustomerServiceApiProvider.get(), singletonCImpl.provideFileServiceProvider.get(), singletonCImpl.configManagerProvider.get());

          // Receives only the shared FusionAuthSession, the same object MainViewModel is given.
          case 8: // com.dallalix.mystery.ui.login.FusionLoginRouteViewModel 
          return (T) new FusionLoginRouteViewModel(singletonCImpl.fusionAuthSessionProvider.get());

          case 9: // com.dallalix.mystery.ui.home.HomeViewModel 
          return (T) new HomeViewModel(singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.configManagerProvider.get());

          case 10: // com.dallalix.mystery.ui.home.hotplay.HotPlayViewModel 
          return (T) new HotPlayViewModel(singletonCImpl.boxRepositoryImplProvider.get());

          // LogisticsDetailViewModel and MemberBoxLogisticsDetailViewModel are built from
          // identical inputs: the handle, a fresh logistics repository and ConfigManager.
          case 11: // com.dallalix.mystery.ui.profile.logistics.LogisticsDetailViewModel 
          return (T) new LogisticsDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.logisticsRepositoryImpl(), singletonCImpl.configManagerProvider.get());

          // The widest constructor, with ten arguments: the four use cases and UserRepositoryImpl
          // are new for each MainViewModel, while ConfigManager, TokenManager, PrivacyPreferences,
          // AuthEventBus and FusionAuthSession are singletons.
          case 12: // com.dallalix.mystery.ui.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.refreshAppConfigUseCase(), viewModelCImpl.refreshAreaTreeUseCase(), viewModelCImpl.observeAppConfigUseCase(), viewModelCImpl.observeAreaTreeUseCase(), singletonCImpl.configManagerProvider.get(), singletonCImpl.tokenManagerProvider.get(), singletonCImpl.privacyPreferencesProvider.get(), singletonCImpl.authEventBusProvider.get(), singletonCImpl.userRepositoryImpl(), singletonCImpl.fusionAuthSessionProvider.get());

          case 13: // com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel 
          return (T) new MemberBoxDetailViewModel(singletonCImpl.memberBoxRepositoryImplProvider.get(), singletonCImpl.configManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailViewModel 
          return (T) new MemberBoxLogisticsDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.logisticsRepositoryImpl(), singletonCImpl.configManagerProvider.get());

          case 15: // com.dallalix.mystery.ui.profile.order.OrderViewModel 
          return (T) new OrderViewModel(singletonCImpl.orderRepositoryImpl(), singletonCImpl.configManagerProvider.get());

          // The handle comes first; fresh order and coupon repositories and a new
          // RefreshAreaTreeUseCase join the shared box and address repositories.
          case 16: // com.dallalix.mystery.ui.payment.payment.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.configManagerProvider.get(), singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.orderRepositoryImpl(), singletonCImpl.couponRepositoryImpl(), viewModelCImpl.refreshAreaTreeUseCase());

          case 17: // com.dallalix.mystery.ui.profile.pointorder.PointOrderListViewModel 
          return (T) new PointOrderListViewModel(singletonCImpl.pointOrderRepositoryImpl(), singletonCImpl.configManagerProvider.get());

          // Same shape as PaymentViewModel, but with a point-order repository and no coupon
          // repository.
          case 18: // com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel 
          return (T) new PointPaymentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.configManagerProvider.get(), singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.pointOrderRepositoryImpl(), viewModelCImpl.refreshAreaTreeUseCase());

          case 19: // com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListViewModel 
          return (T) new PointsRedemptionOrderListViewModel(singletonCImpl.pointsRedeemRepositoryImpl());

          // Needs both a fresh points-redeem repository and the shared member-box repository, plus
          // the handle.
          case 20: // com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionViewModel 
          return (T) new PointsRedemptionViewModel(singletonCImpl.pointsRedeemRepositoryImpl(), singletonCImpl.memberBoxRepositoryImplProvider.get(), singletonCImpl.configManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 21: // com.dallalix.mystery.ui.box.productdetail.ProductDetailViewModel 
          return (T) new ProductDetailViewModel(singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.authRepositoryImpl(), viewModelCImpl.savedStateHandle);

          // Needs the application Context and FileService together with a fresh
          // UserRepositoryImpl.
          case 22: // com.dallalix.mystery.ui.profile.edit.ProfileEditViewModel 
          return (T) new ProfileEditViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userRepositoryImpl(), singletonCImpl.provideFileServiceProvider.get());

          // Gets fresh auth and user repositories, neither shared with any other ViewModel.
          case 23: // com.dallalix.mystery.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.authRepositoryImpl(), singletonCImpl.userRepositoryImpl());

          case 24: // com.dallalix.mystery.ui.store.StoreViewModel 
          return (T) new StoreViewModel(singletonCImpl.boxRepositoryImplProvider.get());

          // Mirrors PaymentViewModel without the coupon repository.
          case 25: // com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentViewModel 
          return (T) new TrialPaymentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.configManagerProvider.get(), singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.addressRepositoryImplProvider.get(), singletonCImpl.orderRepositoryImpl(), viewModelCImpl.refreshAreaTreeUseCase());

          case 26: // com.dallalix.mystery.ui.box.trialplay.TrialPlayViewModel 
          return (T) new TrialPlayViewModel(singletonCImpl.boxRepositoryImplProvider.get(), singletonCImpl.authRepositoryImpl(), viewModelCImpl.savedStateHandle);

          // Takes UserSuggestionService directly, with no repository in between.
          case 27: // com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionViewModel 
          return (T) new UserSuggestionViewModel(singletonCImpl.provideUserSuggestionServiceApiProvider.get());

          // Any id outside 0 to 27 throws AssertionError naming the id.
          default: throw new AssertionError(id);
        }
      }
    }

    private static final class LazyClassKeyProvider {
      static String com_dallalix_mystery_ui_MainViewModel = "com.dallalix.mystery.ui.MainViewModel";

      static String com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel = "com.dallalix.mystery.ui.address.addressedit.AddressEditViewModel";

      static String com_dallalix_mystery_ui_address_addresslist_AddressListViewModel = "com.dallalix.mystery.ui.address.addresslist.AddressListViewModel";

      static String com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel = "com.dallalix.mystery.ui.box.boxdetail.BoxDetailViewModel";

      static String com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel = "com.dallalix.mystery.ui.box.productdetail.ProductDetailViewModel";

      static String com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel = "com.dallalix.mystery.ui.box.trialplay.TrialPlayViewModel";

      static String com_dallalix_mystery_ui_cabinet_CabinetViewModel = "com.dallalix.mystery.ui.cabinet.CabinetViewModel";

      static String com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel = "com.dallalix.mystery.ui.cabinet.memberboxdetail.MemberBoxDetailViewModel";

      static String com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel = "com.dallalix.mystery.ui.cabinet.pointsredemption.PointsRedemptionViewModel";

      static String com_dallalix_mystery_ui_home_HomeViewModel = "com.dallalix.mystery.ui.home.HomeViewModel";

      static String com_dallalix_mystery_ui_home_checkin_CheckInViewModel = "com.dallalix.mystery.ui.home.checkin.CheckInViewModel";

      static String com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel = "com.dallalix.mystery.ui.home.hotplay.HotPlayViewModel";

      static String com_dallalix_mystery_ui_login_FusionLoginRouteViewModel = "com.dallalix.mystery.ui.login.FusionLoginRouteViewModel";

      static String com_dallalix_mystery_ui_payment_payment_PaymentViewModel = "com.dallalix.mystery.ui.payment.payment.PaymentViewModel";

      static String com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel = "com.dallalix.mystery.ui.payment.pointpayment.PointPaymentViewModel";

      static String com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel = "com.dallalix.mystery.ui.payment.trialpayment.TrialPaymentViewModel";

      static String com_dallalix_mystery_ui_profile_ProfileViewModel = "com.dallalix.mystery.ui.profile.ProfileViewModel";

      static String com_dallalix_mystery_ui_profile_account_AccountCancelViewModel = "com.dallalix.mystery.ui.profile.account.AccountCancelViewModel";

      static String com_dallalix_mystery_ui_profile_coupon_CouponListViewModel = "com.dallalix.mystery.ui.profile.coupon.CouponListViewModel";

      static String com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel = "com.dallalix.mystery.ui.profile.customerservice.CustomerServiceViewModel";

      static String com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel = "com.dallalix.mystery.ui.profile.edit.ProfileEditViewModel";

      static String com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel = "com.dallalix.mystery.ui.profile.logistics.LogisticsDetailViewModel";

      static String com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel = "com.dallalix.mystery.ui.profile.logistics.MemberBoxLogisticsDetailViewModel";

      static String com_dallalix_mystery_ui_profile_order_OrderViewModel = "com.dallalix.mystery.ui.profile.order.OrderViewModel";

      static String com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel = "com.dallalix.mystery.ui.profile.pointorder.PointOrderListViewModel";

      static String com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel = "com.dallalix.mystery.ui.profile.pointsredeemorder.PointsRedemptionOrderListViewModel";

      static String com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel = "com.dallalix.mystery.ui.profile.usersuggestion.UserSuggestionViewModel";

      static String com_dallalix_mystery_ui_store_StoreViewModel = "com.dallalix.mystery.ui.store.StoreViewModel";

      @KeepFieldType
      MainViewModel com_dallalix_mystery_ui_MainViewModel2;

      @KeepFieldType
      AddressEditViewModel com_dallalix_mystery_ui_address_addressedit_AddressEditViewModel2;

      @KeepFieldType
      AddressListViewModel com_dallalix_mystery_ui_address_addresslist_AddressListViewModel2;

      @KeepFieldType
      BoxDetailViewModel com_dallalix_mystery_ui_box_boxdetail_BoxDetailViewModel2;

      @KeepFieldType
      ProductDetailViewModel com_dallalix_mystery_ui_box_productdetail_ProductDetailViewModel2;

      @KeepFieldType
      TrialPlayViewModel com_dallalix_mystery_ui_box_trialplay_TrialPlayViewModel2;

      @KeepFieldType
      CabinetViewModel com_dallalix_mystery_ui_cabinet_CabinetViewModel2;

      @KeepFieldType
      MemberBoxDetailViewModel com_dallalix_mystery_ui_cabinet_memberboxdetail_MemberBoxDetailViewModel2;

      @KeepFieldType
      PointsRedemptionViewModel com_dallalix_mystery_ui_cabinet_pointsredemption_PointsRedemptionViewModel2;

      @KeepFieldType
      HomeViewModel com_dallalix_mystery_ui_home_HomeViewModel2;

      @KeepFieldType
      CheckInViewModel com_dallalix_mystery_ui_home_checkin_CheckInViewModel2;

      @KeepFieldType
      HotPlayViewModel com_dallalix_mystery_ui_home_hotplay_HotPlayViewModel2;

      @KeepFieldType
      FusionLoginRouteViewModel com_dallalix_mystery_ui_login_FusionLoginRouteViewModel2;

      @KeepFieldType
      PaymentViewModel com_dallalix_mystery_ui_payment_payment_PaymentViewModel2;

      @KeepFieldType
      PointPaymentViewModel com_dallalix_mystery_ui_payment_pointpayment_PointPaymentViewModel2;

      @KeepFieldType
      TrialPaymentViewModel com_dallalix_mystery_ui_payment_trialpayment_TrialPaymentViewModel2;

      @KeepFieldType
      ProfileViewModel com_dallalix_mystery_ui_profile_ProfileViewModel2;

      @KeepFieldType
      AccountCancelViewModel com_dallalix_mystery_ui_profile_account_AccountCancelViewModel2;

      @KeepFieldType
      CouponListViewModel com_dallalix_mystery_ui_profile_coupon_CouponListViewModel2;

      @KeepFieldType
      CustomerServiceViewModel com_dallalix_mystery_ui_profile_customerservice_CustomerServiceViewModel2;

      @KeepFieldType
      ProfileEditViewModel com_dallalix_mystery_ui_profile_edit_ProfileEditViewModel2;

      @KeepFieldType
      LogisticsDetailViewModel com_dallalix_mystery_ui_profile_logistics_LogisticsDetailViewModel2;

      @KeepFieldType
      MemberBoxLogisticsDetailViewModel com_dallalix_mystery_ui_profile_logistics_MemberBoxLogisticsDetailViewModel2;

      @KeepFieldType
      OrderViewModel com_dallalix_mystery_ui_profile_order_OrderViewModel2;

      @KeepFieldType
      PointOrderListViewModel com_dallalix_mystery_ui_profile_pointorder_PointOrderListViewModel2;

      @KeepFieldType
      PointsRedemptionOrderListViewModel com_dallalix_mystery_ui_profile_pointsredeemorder_PointsRedemptionOrderListViewModel2;

      @KeepFieldType
      UserSuggestionViewModel com_dallalix_mystery_ui_profile_usersuggestion_UserSuggestionViewModel2;

      @KeepFieldType
      StoreViewModel com_dallalix_mystery_ui_store_StoreViewModel2;
    }
  }

  /**
   * Collects the View for one view component; a null View fails at once and build() fails if none
   * was set.
   */
  private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Carries references to the root, retained and activity components and offers no bindings of its
   * own.
   */
  private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Collects the Fragment for one fragment component, with the same null and missing checks as the
   * other builders.
   */
  private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component with no bindings of its own; it passes ViewModel lookups up to its
   * activity and builds view components that know about the fragment.
   */
  private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Collects the View for a view component nested under a fragment; a null View fails at once and
   * build() fails if none was set.
   */
  private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Keeps references to its four ancestors and offers no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the Service for one service component, whose only parent is the root component.
   */
  private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component holding just the root reference, so a service can reach singletons but
   * nothing activity-scoped.
   */
  private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
