package com.evnorix.rbcz.api.model

import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class DeferredPayment(
    val requestedAmount: BigDecimal? = null,
    val purchaseDate: Date? = null,
    val contractDocumentId: Long? = null,
    val totalAmount: BigDecimal? = null,
    val account: BankAccountNumber,
    val maturityDate: Date? = null,
    val daysTillMaturityDate: Date? = null,
    val isRepaymentFailed: Boolean? = null,
    val applicationId: String? = null,
    val nickname: String? = null,
    val loanId: Long? = null,
    val active: Boolean? = null,
    val logoUrl: String? = null,
) : Serializable
