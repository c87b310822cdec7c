/*
 * Records a manually entered installment amount, which may be null.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.runtime.MutableState
import java.math.BigDecimal

class InstallmentAmountSelector(
    private val selectedAmount: MutableState<InstallmentChipData?>,
    private val amountState: MutableState<BigDecimal?>,
) : (BigDecimal?) -> Unit {
    override fun invoke(decimal: BigDecimal?) {
        amountState.value = decimal
        // Clearing the selected chip means no chip stays marked once an amount is set here.
        selectedAmount.value = null
    }
}
