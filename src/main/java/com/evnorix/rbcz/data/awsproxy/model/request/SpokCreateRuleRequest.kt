package com.evnorix.rbcz.data.awsproxy.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SpokCreateRuleRequest(
    val resourceAccount: Int? = null,
    val destinationAccount: Int? = null,
    val fixAmount: BigDecimal? = null
) : Serializable
