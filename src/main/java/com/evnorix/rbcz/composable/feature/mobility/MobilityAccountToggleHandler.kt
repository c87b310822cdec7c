/*
 * Toggles the view model's account list, either directly or when invoked as a no-argument lambda.
 */
package com.evnorix.rbcz.composable.feature.mobility

internal class MobilityAccountToggleHandler(
    private val viewModel: MobilityAccountViewModel
) : () -> Unit {
    fun toggleAccountList() {
        viewModel.toggleAccountList()
    }

    override fun invoke() {
        toggleAccountList()
    }
}
