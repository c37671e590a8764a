/*
 * Supplies PrivacyPreferences objects through Dagger's Factory interface. get() pulls a Context
 * from the stored provider and hands it to the static newInstance, which calls the constructor.
 * Each get() call builds a new instance, because this class keeps no cache.
 */
package com.dallalix.mystery.data.local.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PrivacyPreferences_Factory implements Factory<PrivacyPreferences> {
    private final Provider<Context> contextProvider;

    public PrivacyPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PrivacyPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static PrivacyPreferences_Factory create(Provider<Context> contextProvider) {
        return new PrivacyPreferences_Factory(contextProvider);
    }

    public static PrivacyPreferences newInstance(Context context) {
        return new PrivacyPreferences(context);
    }
}
