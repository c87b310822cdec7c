package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; one saving rule of a goal: the account it takes the money from, the account it
 * saves to and the fixed amount; the fields are the ones the app reads.
 */
data class SpokRule(
    val ruleId: String,
    val resourceAccount: SpokAccount,
    val destinationAccount: SpokAccount,
    val fixAmount: BigDecimal? = null
) : Serializable
