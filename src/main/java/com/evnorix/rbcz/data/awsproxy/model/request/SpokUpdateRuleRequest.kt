package com.evnorix.rbcz.data.awsproxy.model.request

import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SpokUpdateRuleRequest(
    val fixAmount: BigDecimal? = null,
    val resourceAccount: SpokAccount? = null
) : Serializable
