package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * One deferred payment (a purchase paid later) as the server lists it; the app turns it into a
 * DeferredPayment.
 */
data class DeferredPaymentContent(
    val loanId: Long? = null,
    val applicationId: String? = null,
    val nickname: String? = null,
    val requestedAmount: BigDecimal? = null,
    val totalAmount: BigDecimal? = null,
    val purchaseDate: Date? = null,
    val maturityDate: Date? = null,
    val daysTillMaturityDate: Date? = null,
    val contractDocumentId: Long? = null,
    val active: Boolean? = null,
    val logoUrl: String? = null,
    val account: BankAccountNumber,
) : Serializable
