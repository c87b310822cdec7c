/*
 * Converts deferred-payment responses into DeferredPayment models by copying fields one to one and
 * deriving isRepaymentFailed.
 */
package com.evnorix.rbcz.api.model

import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentContent
import com.evnorix.rbcz.util.DateUtils
import java.util.Date

/**
 * isRepaymentFailed is checked against the clock once, at conversion time, so it does not update
 * later. A null maturity date gives false.
 */
private fun DeferredPaymentContent.convertToDeferredPayment() =
    DeferredPayment(
        loanId = loanId,
        applicationId = applicationId,
        nickname = nickname,
        requestedAmount = requestedAmount,
        totalAmount = totalAmount,
        purchaseDate = purchaseDate,
        maturityDate = maturityDate,
        daysTillMaturityDate = daysTillMaturityDate,
        contractDocumentId = contractDocumentId,
        active = active,
        logoUrl = logoUrl,
        account = account,
        // true once the current time is past the maturity date plus one day
        isRepaymentFailed = maturityDate?.let { Date().after(DateUtils.plusDays(it, 1)) } ?: false
    )

/**
 * Applies the private per-element overload to each item. A null array yields null, not an empty
 * array.
 */
fun Array<DeferredPaymentContent>?.convertToDeferredPayment() =
    this?.map { it.convertToDeferredPayment() }
        ?.toTypedArray()
