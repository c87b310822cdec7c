/*
 * Gson type adapter that reads a post-approval payload object into a
 * RedirectPostApprovalScreenPayload, or into null. read walks tokens in a loop: each name selects
 * one of three fields, unknown names have their values skipped, and the closing brace decides the
 * result.
 */
package com.evnorix.rbcz.certification

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.braladex.android.mtokensdk.api.operation.model.PostApprovalScreenPayload
import com.braladex.android.mtokensdk.api.operation.model.RedirectPostApprovalScreenPayload

class PostApprovalPayloadAdapter : TypeAdapter<PostApprovalScreenPayload>() {

    override fun write(writer: JsonWriter, value: PostApprovalScreenPayload?) {
    }

    override fun read(reader: JsonReader): PostApprovalScreenPayload? {
        // A JSON null payload is consumed so the reader moves past it before returning null.
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        reader.beginObject() // Consume the BEGIN_OBJECT token

        var redirectText: String? = null
        var redirectUrl: String? = null
        // Each stays null until its name is read; a repeated name overwrites the earlier value.
        var countdown: Int? = null

        while (true) {
            val token = reader.peek()

            when {
                // The remaining members are skipped and the object is closed, so the reader ends
                // after this payload while the result is null.
                token === JsonToken.NULL -> {
                    reader.nextNull() // Consume the null token
                    while (reader.hasNext()) reader.skipValue()
                    reader.endObject()
                    return null
                }

                // A nested object is entered, and its names fill the same three variables.
                token === JsonToken.BEGIN_OBJECT -> reader.beginObject()
                token === JsonToken.END_OBJECT -> {
                    reader.endObject() // Consume the END_OBJECT token
                    // All three must be set: with redirectText and redirectUrl but no countdown,
                    // the result is null.
                    return if (redirectText != null && redirectUrl != null && countdown != null) RedirectPostApprovalScreenPayload(
                        redirectText,
                        redirectUrl,
                        countdown
                    ) else null
                }

                // Known names read their value directly; nextInt throws if countdown is not an
                // integer, such as 2.5.
                token === JsonToken.NAME -> {
                    val name = reader.nextName()
                    if (name != null) {
                        when (name) {
                            "redirectText" -> redirectText = reader.nextString()
                            "redirectUrl" -> redirectUrl = reader.nextString()
                            "countdown" -> countdown = reader.nextInt()
                            else -> reader.skipValue()
                        }
                    }
                }
            }
        }
    }
}
