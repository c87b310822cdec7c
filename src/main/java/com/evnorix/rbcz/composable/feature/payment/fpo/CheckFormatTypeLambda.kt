/*
 * Singleton (FpoBankCodeFormatType) -> Unit callback; the payment screen passes it as
 * onBankCodeFormatChanged, and invoke forwards to checkFormatType.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType

object CheckFormatTypeLambda : (FpoBankCodeFormatType) -> Unit {

    fun checkFormatType(ft: FpoBankCodeFormatType) {}

    override fun invoke(p1: FpoBankCodeFormatType) {
        return checkFormatType(p1)
    }
}
