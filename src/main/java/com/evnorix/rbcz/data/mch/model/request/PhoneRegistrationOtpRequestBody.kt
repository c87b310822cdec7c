package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model: the phone number the one-time code is sent to.
 */
class PhoneRegistrationOtpRequestBody(
    val phoneNumber: String,
) : Serializable
