/*
 * Adapts the step-3 view model's ATM limit setter into a nullable BigDecimal callback; invoke and
 * setAtmLimit both forward the value unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import java.math.BigDecimal

internal class AtmLimitChangeHandler(
    private val viewModel: DebitCardStep3ViewModel,
) : (BigDecimal?) -> Unit {
    fun setAtmLimit(decimal: BigDecimal?) {
        viewModel.setAtmLimitValue(decimal)
    }

    override fun invoke(p1: BigDecimal?) {
        setAtmLimit(p1)
    }
}
