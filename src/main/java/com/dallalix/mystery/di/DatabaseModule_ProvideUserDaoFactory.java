/*
 * Supplies UserDao by taking an AppDatabase from the provider at get() time and letting
 * DatabaseModule return its userDao().
 */
package com.dallalix.mystery.di;

import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.local.dao.UserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  /**
   * The provider is stored unread, so building this factory does not build the database.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(appDatabaseProvider);
  }

  /**
   * Throws if the module method returns null, since the binding is not marked nullable.
   */
  public static UserDao provideUserDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(appDatabase));
  }
}
