/*
 * Stores one boolean consent flag in the privacy DataStore. Callers watch it as a Flow and change
 * it with a suspending edit, which writes the value so that the Flow emits it to active
 * collectors.
 */
package com.dallalix.mystery.data.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class PrivacyPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStore = context.privacyDataStore

    val hasAgreedToPrivacy: Flow<Boolean> = dataStore.data
        .map { preferences ->
            preferences[Keys.PRIVACY_AGREED] ?: false
        }

    suspend fun setPrivacyAgreed(agreed: Boolean) {
        dataStore.edit { preferences ->
            preferences[Keys.PRIVACY_AGREED] = agreed
        }
    }

    private object Keys {
        val PRIVACY_AGREED = booleanPreferencesKey("privacy_agreed")
    }
}
