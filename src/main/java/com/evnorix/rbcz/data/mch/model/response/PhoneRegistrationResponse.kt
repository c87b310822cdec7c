package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model: a phone number registered for payments to an account, until when the
 * registration holds and the name it is registered under.
 */
class PhoneRegistrationResponse(
    val phoneNumber: String? = null,
    val expirationDate: Date? = null,
    val name: String? = null,
) : Serializable
