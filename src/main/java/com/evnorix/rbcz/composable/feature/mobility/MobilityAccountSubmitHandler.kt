/*
 * Stores submitted text in the view model as the account number.
 */
package com.evnorix.rbcz.composable.feature.mobility

internal class MobilityAccountSubmitHandler(
    private val viewModel: MobilityAccountViewModel
) : (String) -> Unit {
    fun onSubmit(text: String) {
        viewModel.setAccountNumber(text)
    }

    /**
     * Calling the object as a (String) -> Unit runs onSubmit.
     */
    override fun invoke(text: String) {
        onSubmit(text)
    }
}
