/*
 * Gives each batch payment a list key taken from its batchPaymentLabel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import com.evnorix.rbcz.data.mch.model.BatchPayment

private object BatchPaymentKeySelector : (BatchPayment) -> Any {
    override fun invoke(item: BatchPayment) = batchPaymentLabel(item)
}
