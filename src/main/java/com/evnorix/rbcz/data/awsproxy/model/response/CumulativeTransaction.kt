package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; one saving made by a rule: the account it came from, when, and how much; the
 * fields are the ones the app reads.
 */
data class CumulativeTransaction(
    val transactionId: String,
    val resourceAccount: SpokAccount,
    val createdAt: Date,
    val amount: BigDecimal,
    val currency: String
) : Serializable
