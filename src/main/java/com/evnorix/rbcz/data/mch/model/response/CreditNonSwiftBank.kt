package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditNonSwiftBank(
    val bankCode: String? = null,
    val name: String? = null,
    val country: String? = null,
    val addressLine: String? = null,
    val address: String? = null,
    val countryCode: String? = null,
    val bic: String? = null
) : Serializable
