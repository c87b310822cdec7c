package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable
import java.util.Date

/**
 * One card payment counted into a cumulative saving; the fields are the ones the app reads.
 */
data class CumulativeTransactionDetail(
    val merchantName: String? = null,
    val maskedCardNumber: String? = null,
    val createdAt: Date? = null,
    val amount: String? = null,
    val currency: String? = null
) : Serializable
