package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditorAddress(
    val country: String? = null,
    val street: String? = null,
    val city: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val countryCode: String? = null
) : Serializable
