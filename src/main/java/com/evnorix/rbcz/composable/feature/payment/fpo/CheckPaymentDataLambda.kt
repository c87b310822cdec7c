/*
 * Singleton (PaymentData) -> Unit callback, given to the payment screen as onUpdatePaymentData;
 * invoke forwards to checkPaymentData.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData

object CheckPaymentDataLambda : (PaymentData) -> Unit {

    fun checkPaymentData(pd: PaymentData) {}

    override fun invoke(p1: PaymentData) {
        return checkPaymentData(p1)
    }
}
