/*
 * Wraps performMenuAction of a DeveloperMenuViewModel as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.developer

internal class MenuViewModelAction(private val viewModel: DeveloperMenuViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.performMenuAction()
    }
}
