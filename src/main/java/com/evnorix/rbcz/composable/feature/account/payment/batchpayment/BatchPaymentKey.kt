/*
 * Keys each batch payment by whatever batchPaymentLabel returns for it, so payments with equal
 * labels get equal keys.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

object BatchPaymentKey : (BatchPayment) -> Any {
    override fun invoke(batchPayment: BatchPayment): Any {
        return batchPaymentLabel(batchPayment)
    }
}
