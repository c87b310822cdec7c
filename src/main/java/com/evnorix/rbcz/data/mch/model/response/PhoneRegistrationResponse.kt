package com.evnorix.rbcz.data.mch.model.response

import java.util.Date

/**
 * A phone number registered for payments to an account, with its expiry and the name it shows.
 */
data class PhoneRegistrationResponse(
    val phoneNumber: String?,
    val expirationDate: Date?,
    val name: String?,
)
