/*
 * Serializes ConfigResponse to Gson JSON text and back for Room.
 */
package com.dallalix.mystery.data.local.converters

import androidx.room.TypeConverter
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.google.gson.Gson

/**
 * TypeConverter for ConfigResponse to JSON string and vice versa
 */
class ConfigConverter {
    
    private val gson = Gson()
    
    @TypeConverter
    fun fromConfigResponse(config: ConfigResponse?): String? {
        // Gson writes a null config as the text "null", not SQL NULL; reading that text yields a
        // null config again.
        return gson.toJson(config)
    }
    
    @TypeConverter
    fun toConfigResponse(configString: String?): ConfigResponse? {
        return configString?.let { gson.fromJson(it, ConfigResponse::class.java) }
    }
}
