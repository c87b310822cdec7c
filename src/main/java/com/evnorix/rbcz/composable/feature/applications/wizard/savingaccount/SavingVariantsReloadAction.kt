/*
 * Callback that, when invoked, asks the view model to reload the saving variants.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

internal class SavingVariantsReloadAction(
    private val viewModel: SavingAccountStep1ViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.reloadSavingVariants()
}
