/*
 * Singleton callback taking payment data and nullable text; it ignores both and returns.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData

internal object PaymentDataAndTextChangedHandler : (PaymentData, String?) -> Unit {
    override fun invoke(data: PaymentData, text: String?) {
    }
}
