package com.evnorix.rbcz.composable.feature.account.goals

import java.util.Date

/**
 * Fits the (Date?, Boolean) callback shape and ignores both arguments, null included.
 */
object TargetDateChangeNoOp : (Date?, Boolean) -> Unit {
    override fun invoke(date: Date?, isUltimate: Boolean) = onTargetDateChange(date, isUltimate)

    // This is a no-op function, it does nothing.
    fun onTargetDateChange(date: Date?, isUltimate: Boolean) {
        // No operation
    }
}
