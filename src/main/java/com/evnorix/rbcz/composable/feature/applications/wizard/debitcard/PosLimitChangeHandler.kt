/*
 * Adapts the step-3 view model's POS limit setter into a nullable BigDecimal callback; invoke and
 * setPosLimit both forward the value unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import java.math.BigDecimal

internal class PosLimitChangeHandler(
    private val viewModel: DebitCardStep3ViewModel,
) : (BigDecimal?) -> Unit {
    fun setPosLimit(decimal: BigDecimal?) {
        viewModel.setPosLimitValue(decimal)
    }

    override fun invoke(p1: BigDecimal?) {
        setPosLimit(p1)
    }
}
