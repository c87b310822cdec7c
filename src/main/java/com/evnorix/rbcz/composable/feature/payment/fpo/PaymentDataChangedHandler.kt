/*
 * Singleton callback accepting payment data and performing no action with it.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData

internal object PaymentDataChangedHandler : (PaymentData) -> Unit {
    override fun invoke(data: PaymentData) {
    }
}
