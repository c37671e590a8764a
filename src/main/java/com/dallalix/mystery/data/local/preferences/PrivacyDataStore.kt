/*
 * Exposes one preferences DataStore, stored under the name privacy_preferences, as a Context
 * extension shared by all callers.
 */
package com.dallalix.mystery.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.privacyDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "privacy_preferences"
)
