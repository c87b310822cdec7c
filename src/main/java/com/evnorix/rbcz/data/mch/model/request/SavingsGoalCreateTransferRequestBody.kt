package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SavingsGoalCreateTransferRequestBody(
    val transactionTypeId: Long? = null,
    val referenceText: String? = null,
    val amount: BigDecimal? = null,
    val feePaymentMethodId: Long? = null,
    val feePaymentCardId: Long? = null
) : Serializable
