package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the registration the sent one-time code belongs to, and the phone it was sent to.
 */
class PhoneRegistrationOtpResponse(
    val registrationId: Long? = null,
    val phoneId: String? = null,
) : Serializable
