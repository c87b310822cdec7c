package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CreditBank(
    val bankCode: String? = null,
    val name: String? = null,
    val address: CreditorAddress? = null,
    val bic: String? = null,
    val addressLine: String? = null
) : Serializable
