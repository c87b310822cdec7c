/*
 * Passes each text change to the view model as the account prefix.
 */
package com.evnorix.rbcz.composable.feature.mobility

internal class MobilityAccountTextChangedHandler(
    private val viewModel: MobilityAccountViewModel
) : (String) -> Unit {
    fun onTextChanged(text: String) {
        viewModel.setAccountPrefix(text)
    }

    /**
     * Invoking the object as a lambda runs onTextChanged.
     */
    override fun invoke(text: String) {
        onTextChanged(text)
    }
}
