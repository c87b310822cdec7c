/*
 * Holds a composable that calls contentForPreview with EnterAmountType.AMOUNT, reached through one
 * shared instance.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composable

internal class WithdrawalPage4PreviewLambda {
    @Composable
    internal fun invoke() {
        contentForPreview(EnterAmountType.AMOUNT)
    }

    companion object {
        /**
         * Callers reuse this one object rather than constructing new ones.
         */
        val `instance` = WithdrawalPage4PreviewLambda()
    }
}
