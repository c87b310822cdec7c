/*
 * Stores each new amount in the shared amount state, then recomputes the per-part result from that
 * amount and the current number of parts, and writes it into the calculated-amount state.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.math.BigDecimal

internal class AmountChangeListener (
    private val amount: MutableState<BigDecimal>,
    private val numberOfParts: MutableIntState,
    private val calculatedAmount: MutableState<BigDecimal>
) : Function1<BigDecimal?, Unit> {

    // A cleared amount counts as zero; the split result is recalculated right away.
    fun updateAmount(newAmount: BigDecimal?) {
        val amountNewAmount = newAmount ?: BigDecimal.ZERO
        amount.setAmountValue(amountNewAmount)
        calculatedAmount.setCalculatedAmountValue(
            amount.getAmountValue()
                .splitAmount(numberOfParts.getNumberOfPartsValue())
        )
    }

    /**
     * Being a function type lets this object be passed as a nullable-BigDecimal callback; invoke
     * just delegates to updateAmount.
     */
    override fun invoke(newAmount: BigDecimal?) {
        updateAmount(newAmount)
    }
}
