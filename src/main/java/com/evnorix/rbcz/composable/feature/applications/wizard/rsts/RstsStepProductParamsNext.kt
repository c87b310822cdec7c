/*
 * Callback that tells the product-parameters view model to go to the next step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class RstsStepProductParamsNext(
    private val viewModel: RstsStepProductParamsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep()
    }
}
