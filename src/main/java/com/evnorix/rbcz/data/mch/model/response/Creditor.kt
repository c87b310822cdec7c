package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Creditor(
    @JvmField val name: String? = null,
    @JvmField val address: CreditorAddress? = null,
    val bankCode: String? = null,
    val addressLine: String? = null,
    val accountNumber: String? = null
) : Serializable
