/*
 * Converts between JSON text and SDK model types with Gson, and reads values from org.json arrays
 * and objects. Participant and recipient-info parsing deserialize into stub classes and return
 * them as the public model types. A new Gson instance is created on each call.
 */
package com.ralderel.sdk.core.internal.utils

import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.ConversationParticipantInfoStub
import com.ralderel.sdk.core.internal.model.ConversationRecipientInfoStub
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import com.ralderel.sdk.core.model.ConversationRecipient
import com.ralderel.sdk.core.model.ConversationRecipientInfo
import org.json.JSONArray
import org.json.JSONObject

internal object JsonUtils {
    @JvmStatic
    fun toJson(toSerialize: Any?): String = Gson().toJson(toSerialize)

    /**
     * Gson returns null for null or empty input, even though T is non-null, so callers must handle
     * that case.
     */
    fun <T> fromJson(json: String?, type: Class<T>?): T {
        return Gson().fromJson(json, type)
    }

    @JvmStatic
    fun parseParticipants(jsonArray: JSONArray): List<ConversationParticipantInfo> {
        val participantInfos = mutableListOf<ConversationParticipantInfo>()
        val gson = Gson()
        // Each element must be a JSONObject; otherwise getJSONObject throws JSONException.
        for (i in 0 until jsonArray.length()) {
            participantInfos.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ConversationParticipantInfoStub::class.java))
        }
        return participantInfos
    }

    @JvmStatic
    fun forEachObject(jsonArray: JSONArray, function: (JSONObject) -> Unit) {
        for (i in 0 until jsonArray.length()) {
            // JSON null entries are JSONObject.NULL rather than null, so they reach the cast and
            // throw ClassCastException, as does any other non-object element.
            val element = jsonArray.opt(i)
            if (element != null) {
                function(element as JSONObject)
            }
        }
    }

    @JvmStatic
    fun optStringOrNull(jsonArray: JSONArray, index: Int): String? {
        // isNull is true for a missing index and for JSON null, so both give null instead of
        // optString's empty string; for example, index 5 of a two-element array gives null.
        return if (jsonArray.isNull(index)) {
            null
        } else {
            jsonArray.optString(index)
        }
    }

    @JvmStatic
    fun optNonEmptyString(jsonObject: JSONObject, name: String?): String? {
        // A missing key, JSON null and an empty string all give null; for example, {"a":""} with
        // name "a" yields null.
        return if (jsonObject.isNull(name)) {
            null
        } else {
            jsonObject.optString(name, "").ifEmpty {
                null
            }
        }
    }

    @JvmStatic
    fun parseRecipient(json: String): ConversationRecipient {
        return Gson().fromJson(json, ConversationRecipient::class.java)
    }

    @JvmStatic
    fun parseRecipientInfo(json: String): ConversationRecipientInfo {
        return Gson().fromJson(json, ConversationRecipientInfoStub::class.java)
    }

}
