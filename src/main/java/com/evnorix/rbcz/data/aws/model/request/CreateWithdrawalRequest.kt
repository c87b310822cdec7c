package com.evnorix.rbcz.data.aws.model.request

import java.math.BigDecimal

/**
 * A cash withdrawal to book: branch, account (with the reference), the day as formatted text,
 * the note, the total and, optionally, the nominals asked for.
 */
data class CreateWithdrawalRequest(
    val branchId: String,
    val accountNumber: WithdrawalAccountNumberRequest,
    val withdrawalDate: String,
    val note: String,
    val amount: BigDecimal,
    val nominals: List<NominalsRequest>?
)
