package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CurrentAccountClientEligibility(
    val cblCheck: String? = null,
    val clientEligible: String? = null,
    val fatcaCheck: String? = null,
    val resultInfo: String? = null
) : Serializable
