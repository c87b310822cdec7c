/*
 * Converts Date values to and from JSON numbers that count whole seconds since the epoch, so Gson
 * can use it both as a serializer and as a deserializer.
 */
package com.braladex.android.sslpinning.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

internal class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * Deserialize given [element], a number of seconds, to a [Date].
     *
     * @see JsonDeserializer.deserialize
     */
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): Date {
        // Multiplies by 1000 because Date takes milliseconds, so 1500000000 becomes 1500000000000
        // ms; a non-numeric element makes asLong throw.
        return Date(element.asLong * 1000)
    }

    /**
     * @see JsonSerializer.serialize
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        // Integer division drops the sub-second part, so 1500000000999 ms is written as 1500000000
        // and reads back 999 ms earlier.
        return JsonPrimitive(src.time / 1000)
    }
}
