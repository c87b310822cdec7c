package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Creditor(
    val name: String? = null,
    val address: String? = null,
    val bankCode: String? = null,
    val addressLine: String? = null
) : Serializable
