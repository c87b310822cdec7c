package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends. The payments build it as
 * (street, city, country).
 */
data class CreditorAddress(
    @JvmField val street: String? = null,
    @JvmField val city: String? = null,
    @JvmField val country: String? = null,
    @JvmField val addressLine1: String? = null,
    @JvmField val addressLine2: String? = null,
    @JvmField val countryCode: String? = null
) : Serializable
