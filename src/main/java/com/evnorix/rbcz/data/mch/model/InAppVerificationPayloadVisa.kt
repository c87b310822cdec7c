/*
 * Visa verification payload carrying four nullable identifiers besides the shared token reference
 * and last four digits.
 */
package com.evnorix.rbcz.data.mch.model

class InAppVerificationPayloadVisa(
    tokenReference: String,
    panLast4: String,
    val panReferenceID: String?,
    val tokenRequestorID: String?,
    val deviceId: String?,
    val walletAccountID: String?,
) : InAppVerificationPayload(panLast4, tokenReference)
