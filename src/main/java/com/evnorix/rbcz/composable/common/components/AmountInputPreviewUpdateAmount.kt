/*
 * Gives callers a single method that writes a nullable BigDecimal into a shared MutableState.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

class AmountInputPreviewUpdateAmount(private val amount: MutableState<BigDecimal?>) {
    /**
     * Null is stored as given, which leaves the amount empty.
     */
    fun updateAmount(newAmount: BigDecimal?) {
        amount.value = newAmount
    }
}
