package com.evnorix.rbcz.data.mch.model.request

/**
 * The phone number an OTP for the registration is sent to.
 */
data class PhoneRegistrationOtpRequestBody(
    val phoneNumber: String,
)
