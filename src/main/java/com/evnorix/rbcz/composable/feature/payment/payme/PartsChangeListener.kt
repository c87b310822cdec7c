package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import kotlin.math.roundToInt

internal class PartsChangeListener (
    private val numberOfParts: MutableIntState,
    private val amount: MutableState<BigDecimal>,
    private val calculatedAmount: MutableState<BigDecimal>
) : Function1<Float, Unit> {

    // The slider reports a float; it is rounded to a whole number of parts before recalculating.
    override fun invoke(newNumberOfParts: Float) {
        // roundToInt rounds halves upward, so 2.5 becomes 3; a NaN value throws instead of
        // rounding.
        numberOfParts.setNumberOfPartsValue(newNumberOfParts.roundToInt())
        // The split reads the count just stored.
        calculatedAmount.setCalculatedAmountValue(
            amount.getAmountValue()
                .splitAmount(numberOfParts.getNumberOfPartsValue())
        )
    }
}
