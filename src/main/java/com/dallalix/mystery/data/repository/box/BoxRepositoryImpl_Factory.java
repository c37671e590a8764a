/*
 * Builds BoxRepositoryImpl objects from a BoxService and the whole AppDatabase, both resolved from
 * providers on each get(). create() pairs the providers into a factory. newInstance is the direct
 * path when both values are already at hand.
 */
package com.dallalix.mystery.data.repository.box;

import com.dallalix.mystery.data.local.AppDatabase;
import com.dallalix.mystery.data.remote.api.BoxService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class BoxRepositoryImpl_Factory implements Factory<BoxRepositoryImpl> {
    private final Provider<BoxService> boxServiceProvider;

    private final Provider<AppDatabase> databaseProvider;

    public BoxRepositoryImpl_Factory(Provider<BoxService> boxServiceProvider,
            Provider<AppDatabase> databaseProvider) {
        this.boxServiceProvider = boxServiceProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BoxRepositoryImpl get() {
        // The box service is resolved before the database. The repository receives the database
        // object itself rather than a single DAO.
        return newInstance(boxServiceProvider.get(), databaseProvider.get());
    }

    public static BoxRepositoryImpl_Factory create(Provider<BoxService> boxServiceProvider,
            Provider<AppDatabase> databaseProvider) {
        return new BoxRepositoryImpl_Factory(boxServiceProvider, databaseProvider);
    }

    public static BoxRepositoryImpl newInstance(BoxService boxService, AppDatabase database) {
        return new BoxRepositoryImpl(boxService, database);
    }
}
