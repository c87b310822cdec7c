package com.evnorix.rbcz.data.awsproxy.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SpokRuleAmount(
    val fixAmount: BigDecimal? = null,
    val ruleAmount: BigDecimal? = null,
    val estimatedAmount: BigDecimal? = null
) : Serializable
