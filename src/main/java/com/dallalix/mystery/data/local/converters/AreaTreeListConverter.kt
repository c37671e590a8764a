/*
 * Converts the area-tree list to and from Gson JSON for Room. One TypeToken keeps the generic
 * element type for deserialization.
 */
package com.dallalix.mystery.data.local.converters

import androidx.room.TypeConverter
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * TypeConverter for List<AreaTree> to JSON string and vice versa
 */
class AreaTreeListConverter {
    
    private val gson = Gson()
    private val type = object : TypeToken<List<AreaTree>>() {}.type
    
    @TypeConverter
    fun fromList(value: List<AreaTree>?): String? {
        return value?.let { gson.toJson(it, type) }
    }
    
    @TypeConverter
    fun toList(value: String?): List<AreaTree> {
        if (value == null) {
            return emptyList()
        }
        // A null column or a JSON null both read back as an empty list, never null.
        return gson.fromJson(value, type) ?: emptyList()
    }
}
