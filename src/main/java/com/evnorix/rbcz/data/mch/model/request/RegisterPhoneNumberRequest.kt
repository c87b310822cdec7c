package com.evnorix.rbcz.data.mch.model.request

/**
 * Registers (or updates the registration of) a phone number for payments to an account; an update
 * carries the SMS token and the challenge it answers.
 */
data class RegisterPhoneNumberRequest(
    val phoneNumber: String?,
    val phonePrefix: String? = null,
    val phoneType: String? = null,
    val contactId: Long? = null,
    val smsToken: String? = null,
    val phoneChallenge: String? = null,
)
