/*
 * Mastercard verification payload that adds nullable provider, instance and expiry fields to the
 * shared token fields.
 */
package com.evnorix.rbcz.data.mch.model

/**
 * Takes tokenReference first, but the base constructor expects panLast4 first, so the two are
 * swapped when passed on.
 */
class InAppVerificationPayloadMasterCard(
    tokenReference: String,
    panLast4: String,
    val paymentAppProviderId: String?,
    val paymentAppInstanceId: String?,
    val accountExpiry: String?,
) :
    InAppVerificationPayload(
        panLast4,
        tokenReference
    )
