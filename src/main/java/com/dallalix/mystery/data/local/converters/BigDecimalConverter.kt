/*
 * Stores BigDecimal as text via toPlainString, so 1E+3 is written as 1000 without an exponent;
 * null stays null.
 */
package com.dallalix.mystery.data.local.converters

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * TypeConverter for BigDecimal to String and vice versa
 */
class BigDecimalConverter {
    
    @TypeConverter
    fun fromString(value: String?): BigDecimal? {
        return value?.let { BigDecimal(it) }
    }
    
    @TypeConverter
    fun toString(value: BigDecimal?): String? {
        return value?.toPlainString()
    }
}
