/*
 * Singleton callback that takes a bank code format type and does nothing with it.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType

internal object BankCodeFormatChangedHandler : (FpoBankCodeFormatType) -> Unit {
    override fun invoke(type: FpoBankCodeFormatType) {}
}
