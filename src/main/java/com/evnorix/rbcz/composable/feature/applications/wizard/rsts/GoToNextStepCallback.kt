/*
 * Exposes the view model's move to the next step as a no-argument function value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class GoToNextStepCallback(
    private val viewModel: RstsStepPersonalViewModel,
): () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
