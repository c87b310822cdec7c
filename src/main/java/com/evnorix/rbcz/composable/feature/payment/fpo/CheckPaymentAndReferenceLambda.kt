/*
 * Two-argument callback singleton; the payment screen passes it as onCheckTemplateDataChanged, and
 * invoke forwards the data and possibly null reference unchanged.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData

object CheckPaymentAndReferenceLambda : (PaymentData, String?) -> Unit {

    fun checkPaymentAndReference(pd: PaymentData, ref: String?) {}

    override fun invoke(p1: PaymentData, p2: String?) {
        return checkPaymentAndReference(p1, p2)
    }
}
