/*
 * Supplies AreaTreeDao to Dagger: each get() fetches an AppDatabase from its provider and has
 * DatabaseModule take the DAO from it.
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.local.dao.AreaTreeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideAreaTreeDaoFactory implements Factory<AreaTreeDao> {
  /**
   * This is dereferenced per call, so whether the same database is reused depends on how the
   * AppDatabase binding is scoped, not on this class.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAreaTreeDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AreaTreeDao get() {
    return provideAreaTreeDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAreaTreeDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAreaTreeDaoFactory(appDatabaseProvider);
  }

  /**
   * A null DAO from the module becomes an immediate exception here.
   */
  public static AreaTreeDao provideAreaTreeDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAreaTreeDao(appDatabase));
  }
}
