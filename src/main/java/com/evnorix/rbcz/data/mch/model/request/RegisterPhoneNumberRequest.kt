package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RegisterPhoneNumberRequest(
    val phoneNumber: String? = null,
    val phonePrefix: String? = null,
    val phoneType: String? = null,
    val contactId: Long? = null,
    val smsToken: String? = null,
    val phoneChallenge: Long? = null,
    val phoneId: String? = null
) : Serializable
