/*
 * Passes typed amount text to setAmount, exactly as AmountChanged does.
 */
package com.evnorix.rbcz.composable.feature.informme

internal class AmountTyped(private val viewModel: InformMeEditViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setAmount(value)
    }
}
