/*
 * Each invoke creates a new Compose mutable state for the minimum amount, starting as null, so no
 * minimum is set.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.math.BigDecimal

internal object MinAmountState : () -> MutableState<BigDecimal?> {
    override fun invoke(): MutableState<BigDecimal?> {
        return mutableStateOf(null)
    }
}
