package com.evnorix.rbcz.data.mch.model.response

/**
 * Answer to an OTP request for a phone number registration: the registration the code belongs to,
 * and the phone it was sent to.
 */
data class PhoneRegistrationOtpResponse(
    val registrationId: Long,
    val phoneId: String? = null,
)
