/*
 * Tags every batch payment with the same fixed content type, the string "batch-payment".
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

private object BatchPaymentContentTypeSelector : (BatchPayment) -> Any? {
    override fun invoke(payment: BatchPayment): Any? = "batch-payment"
}
