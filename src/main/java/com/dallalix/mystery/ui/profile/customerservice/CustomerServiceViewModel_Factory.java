/*
 * Builds CustomerServiceViewModel instances for Dagger from four dependencies: a Context, the
 * customer service API, the file service and the configuration manager. The factory keeps one
 * provider per dependency. get resolves all four and hands them to newInstance, which calls the
 * constructor directly. The static create method is the entry point that wraps a set of providers
 * in a new factory.
 */
package com.dallalix.mystery.ui.profile.customerservice;

import android.content.Context;

import com.dallalix.mystery.data.remote.api.CustomerService;
import com.dallalix.mystery.data.remote.api.FileService;
import com.dallalix.mystery.data.remote.core.manager.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  /**
   * The providers are stored as given and are not queried in the constructor, so no dependency is
   * fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CustomerService> customerServiceApiProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public CustomerServiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<CustomerService> customerServiceApiProvider,
      Provider<FileService> fileServiceProvider, Provider<ConfigManager> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.customerServiceApiProvider = customerServiceApiProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // All four providers are queried on each call, in constructor order. Each view model therefore
    // receives whatever those bindings return at that moment.
    return newInstance(contextProvider.get(), customerServiceApiProvider.get(), fileServiceProvider.get(), configManagerProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CustomerService> customerServiceApiProvider,
      Provider<FileService> fileServiceProvider, Provider<ConfigManager> configManagerProvider) {
    return new CustomerServiceViewModel_Factory(contextProvider, customerServiceApiProvider, fileServiceProvider, configManagerProvider);
  }

  public static CustomerServiceViewModel newInstance(Context context,
      CustomerService customerServiceApi, FileService fileService, ConfigManager configManager) {
    // Callers that already hold the dependencies can use this to bypass the providers entirely.
    return new CustomerServiceViewModel(context, customerServiceApi, fileService, configManager);
  }
}
