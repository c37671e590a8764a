/*
 * Supplies TokenDao by resolving an AppDatabase on each get() and passing it to
 * DatabaseModule.provideTokenDao.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.local.dao.TokenDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideTokenDaoFactory implements Factory<TokenDao> {
  /**
   * The provider is read lazily, so the database is not opened until a TokenDao is actually
   * requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTokenDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TokenDao get() {
    return provideTokenDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTokenDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTokenDaoFactory(appDatabaseProvider);
  }

  /**
   * The null check turns a missing DAO into a failure at injection time rather than a later null
   * dereference.
   */
  public static TokenDao provideTokenDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTokenDao(appDatabase));
  }
}
