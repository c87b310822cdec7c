package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.math.BigDecimal

/*
 * Reads and writes of the split-amount form's states, shared by its listeners.
 */

internal fun MutableState<BigDecimal>.setAmountValue(amount: BigDecimal) {
    value = amount
}

internal fun MutableState<BigDecimal>.getAmountValue(): BigDecimal = value

internal fun MutableState<BigDecimal>.setCalculatedAmountValue(amount: BigDecimal) {
    value = amount
}

internal fun MutableIntState.getNumberOfPartsValue(): Int = intValue

internal fun MutableIntState.setNumberOfPartsValue(parts: Int) {
    intValue = parts
}
