/*
 * Holds process-wide state for the verification screen: updatePayload decodes a Base64 JSON string
 * into a payload that the two getters read, and they return null until a matching payload is
 * stored.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.InAppVerificationPayload

object InAppVerificationScreenData {

    var cardInfo: CardWithEnrollmentInfo? = null

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(InAppVerificationPayload::class.java, InAppVerificationPayloadDeserializer())
        .create()

    private var payload: InAppVerificationPayload? = null

    fun updatePayload(encoded: String?) {
        if(encoded == null) {
            payload = null
            return
        }

        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        // Gson routes this through the registered deserializer, so JSON matching neither card
        // shape stores null.
        payload = gson.fromJson(String(bytes), InAppVerificationPayload::class.java)
    }

    fun getPanLast4() = payload?.panLast4

    fun getTokenReference() = payload?.tokenReference
}
