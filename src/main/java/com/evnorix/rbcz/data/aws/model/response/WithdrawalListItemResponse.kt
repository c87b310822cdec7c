package com.evnorix.rbcz.data.aws.model.response

import java.math.BigDecimal
import java.util.Date

/** A withdrawal in the client's list: when, and how much in which currency. */
data class WithdrawalListItemResponse(
    val withdrawalId: String,
    val date: Date,
    val currency: String,
    val amount: BigDecimal
)
