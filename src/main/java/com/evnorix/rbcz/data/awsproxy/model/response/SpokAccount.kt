package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends: an account in its three parts
 * (prefix, number, bank code).
 */
data class SpokAccount(
    val numberPart1: String? = null,
    val numberPart2: String? = null,
    val bankCode: String? = null
) : Serializable
