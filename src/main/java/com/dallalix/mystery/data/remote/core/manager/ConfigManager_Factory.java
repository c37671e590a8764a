/*
 * Creates ConfigManager objects with the no-argument constructor, and the factory itself holds no
 * state.
 */
package com.dallalix.mystery.data.remote.core.manager;

import dagger.internal.Factory;

@SuppressWarnings({
        "unused",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ConfigManager_Factory implements Factory<ConfigManager> {
    @Override
    public ConfigManager get() {
        return newInstance();
    }

    public static ConfigManager_Factory create() {
        // create() returns the single factory in InstanceHolder, which the JVM builds once, on
        // first use of that class.
        return InstanceHolder.INSTANCE;
    }

    public static ConfigManager newInstance() {
        return new ConfigManager();
    }

    private static final class InstanceHolder {
        private static final ConfigManager_Factory INSTANCE = new ConfigManager_Factory();
    }
}
