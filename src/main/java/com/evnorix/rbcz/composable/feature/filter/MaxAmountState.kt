/*
 * Each invoke creates a new Compose mutable state for the maximum amount, starting as null, so no
 * maximum is set.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.math.BigDecimal

internal object MaxAmountState : () -> MutableState<BigDecimal?> {
    override fun invoke(): MutableState<BigDecimal?> {
        return mutableStateOf(null)
    }
}
