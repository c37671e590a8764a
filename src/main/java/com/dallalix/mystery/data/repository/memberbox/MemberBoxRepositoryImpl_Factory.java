/*
 * Builds MemberBoxRepositoryImpl objects from a UserBoxService. get() resolves the service from
 * the stored provider and forwards it through newInstance to the constructor, creating a new
 * repository on each call. create() only wraps a provider in a factory and resolves nothing.
 */
package com.dallalix.mystery.data.repository.memberbox;

import com.dallalix.mystery.data.remote.api.UserBoxService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class MemberBoxRepositoryImpl_Factory implements Factory<MemberBoxRepositoryImpl> {
    private final Provider<UserBoxService> userBoxServiceProvider;

    public MemberBoxRepositoryImpl_Factory(Provider<UserBoxService> userBoxServiceProvider) {
        this.userBoxServiceProvider = userBoxServiceProvider;
    }

    @Override
    public MemberBoxRepositoryImpl get() {
        return newInstance(userBoxServiceProvider.get());
    }

    public static MemberBoxRepositoryImpl_Factory create(
            Provider<UserBoxService> userBoxServiceProvider) {
        return new MemberBoxRepositoryImpl_Factory(userBoxServiceProvider);
    }

    public static MemberBoxRepositoryImpl newInstance(UserBoxService userBoxService) {
        return new MemberBoxRepositoryImpl(userBoxService);
    }
}
