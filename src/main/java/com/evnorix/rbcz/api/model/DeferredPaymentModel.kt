package com.evnorix.rbcz.api.model

import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentContent
import com.evnorix.rbcz.util.DateUtils
import java.util.Date

/**
 * The overdue flag is computed once at conversion time and does not change afterwards.
 */
private fun DeferredPaymentContent.convertToDeferredPayment() =
    DeferredPayment(
        loanId,
        applicationId,
        nickname,
        requestedAmount,
        totalAmount,
        purchaseDate,
        maturityDate,
        daysTillMaturityDate,
        contractDocumentId,
        active,
        logoUrl,
        account,
        // true once the current time is past the maturity date plus one day
        Date().after(DateUtils.plusDays(maturityDate, 1))
    )

/**
 * A null array yields null, not an empty array.
 */
fun Array<DeferredPaymentContent>?.convertToDeferredPayment() =
    this?.map { it.convertToDeferredPayment() }
        ?.toTypedArray()
