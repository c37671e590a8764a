/*
 * Supplies ConfigDao by taking an AppDatabase from the provider when get() runs and passing it to
 * DatabaseModule.provideConfigDao.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.local.dao.ConfigDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  /**
   * This class holds no DAO itself, so every get() asks the module again.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideConfigDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    return provideConfigDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConfigDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(appDatabaseProvider);
  }

  /**
   * The static form lets generated code skip the factory object; a null return from the module
   * throws rather than being injected.
   */
  public static ConfigDao provideConfigDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConfigDao(appDatabase));
  }
}
