/*
 * Turns a Boolean callback into a call to setEcommerceEnabled on the step-3 view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

internal class InternetPaymentChangeHandler(
    private val viewModel: DebitCardStep3ViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.setEcommerceEnabled(p1)
    }
}
