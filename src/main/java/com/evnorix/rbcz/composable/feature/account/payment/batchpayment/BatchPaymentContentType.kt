/*
 * Maps every batch payment to the same constant, whatever its fields hold.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

object BatchPaymentContentType : (BatchPayment) -> Any? {
    override fun invoke(it: BatchPayment): Any? {
        return "batch-payment"
    }
}
