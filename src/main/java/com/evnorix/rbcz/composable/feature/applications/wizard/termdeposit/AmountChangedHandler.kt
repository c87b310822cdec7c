package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import java.math.BigDecimal

/** Passes the entered amount to the view model. */
internal class AmountChangedHandler(
    private val viewModel: TermDepositStep1ViewModel,
) : (BigDecimal?) -> Unit {
    /**
     * A null amount is passed on unchanged, and nothing is checked here.
     */
    override fun invoke(amount: BigDecimal?) {
        viewModel.onAmountChanged(amount)
    }
}
