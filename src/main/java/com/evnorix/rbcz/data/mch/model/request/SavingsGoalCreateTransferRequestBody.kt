package com.evnorix.rbcz.data.mch.model.request

import java.math.BigDecimal

/**
 * Moves an amount between an account and its goals (or between two goals).
 */
data class SavingsGoalCreateTransferRequestBody(
    val transactionTypeId: Long,
    val referenceText: String,
    val amount: BigDecimal,
    val feePaymentMethodId: Long?,
    val feePaymentCardId: Long?,
)
