package com.evnorix.rbcz.data.awsproxy.model.request

import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SpokCreateRuleRequest(
    val resourceAccount: SpokAccount? = null,
    val destinationAccount: SpokAccount? = null,
    val fixAmount: BigDecimal? = null
) : Serializable
