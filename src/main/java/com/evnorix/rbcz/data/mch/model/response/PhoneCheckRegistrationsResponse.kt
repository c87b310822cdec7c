package com.evnorix.rbcz.data.mch.model.response

/**
 * True when the client's phone number is already registered to another account.
 */
data class PhoneCheckRegistrationsResponse(
    val result: Boolean,
)
