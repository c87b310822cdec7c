package com.braladex.android.sslpinning.util

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class ByteArrayTypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {

    /**
     * Deserialize given [element] JSON to byte array. The [typeOfT] and [context] don't have any real use and are not used
     * by the method.
     */
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ByteArray {
        // NO_WRAP on both sides keeps the text on one line. A JSON element that is not a string
        // makes asString throw.
        return Base64.decode(element.asString, Base64.NO_WRAP)
    }

    /**
     * Serialize given [src] byte array to [JsonPrimitive] of a string type.
     *
     * The [typeOfSrc] and [context] don't have any real use and are not used by the method.
     */
    override fun serialize(src: ByteArray, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        // Encodes without line breaks, matching the decoding flag, so values round-trip unchanged.
        return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
    }
}
