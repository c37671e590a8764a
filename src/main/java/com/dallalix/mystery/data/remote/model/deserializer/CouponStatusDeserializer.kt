/*
 * Reduces a coupon status to an Int. Objects unwrap to their code field and are parsed again
 * recursively, while primitives resolve as a number, numeric text or a status name.
 */
package com.dallalix.mystery.data.remote.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 优惠券状态反序列化器
 *
 * 服务端的状态可能是数字、数字字符串、枚举名称字符串，或 {"code":0,"name":"未使用"} 形式的枚举对象，
 * 统一转换为状态码：0 未使用，1 已使用，2 已过期。无法识别时返回 null。
 */
class CouponStatusDeserializer : JsonDeserializer<Int?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int? {
        if (json == null || json.isJsonNull) return null

        // 枚举对象：取其中的 code
        if (json.isJsonObject) {
            // A missing code field passes null to the recursive call, which then returns null.
            return deserialize(json.asJsonObject.get("code"), typeOfT, context)
        }
        if (!json.isJsonPrimitive) return null

        val primitive = json.asJsonPrimitive
        // Numbers pass through without range checks, so 5 returns 5 rather than null.
        if (primitive.isNumber) return primitive.asInt
        if (!primitive.isString) return null

        val text = primitive.asString.trim()
        // Numeric text is tried first, so " 2 " gives 2. Otherwise uppercasing lets "used" match
        // USED, and it leaves the Chinese names unchanged.
        return text.toIntOrNull() ?: when (text.uppercase()) {
            "UNUSED", "未使用" -> 0
            "USED", "已使用" -> 1
            "EXPIRED", "已过期" -> 2
            else -> null
        }
    }
}
