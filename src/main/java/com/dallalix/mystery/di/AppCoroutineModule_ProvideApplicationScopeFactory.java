/*
 * Supplies the application-wide CoroutineScope to Dagger by calling the AppCoroutineModule object
 * and rejecting a null result.
 */
package com.dallalix.mystery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class AppCoroutineModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static AppCoroutineModule_ProvideApplicationScopeFactory create() {
    // There are no inputs to vary, so every caller gets the one shared instance kept in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(AppCoroutineModule.INSTANCE.provideApplicationScope());
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppCoroutineModule_ProvideApplicationScopeFactory INSTANCE = new AppCoroutineModule_ProvideApplicationScopeFactory();
  }
}
