/*
 * Forwards each new amount string unchanged to the edit view model.
 */
package com.evnorix.rbcz.composable.feature.informme

internal class AmountChanged(private val viewModel: InformMeEditViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setAmount(value)
    }
}
