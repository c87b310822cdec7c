/*
 * Gson deserializer that handles any requested UserOperation by deserializing the same JSON as
 * CustomUserOperation through the context.
 */
package com.evnorix.rbcz.certification

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import java.lang.reflect.Type

class CustomUserOperationDeserializer: JsonDeserializer<UserOperation> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserOperation {
        // typeOfT is ignored, so the result is always a CustomUserOperation, the only kind that
        // isRedirectOperation can report true for.
        return context.deserialize<CustomUserOperation>(jsonElement, CustomUserOperation::class.java)
    }
}
