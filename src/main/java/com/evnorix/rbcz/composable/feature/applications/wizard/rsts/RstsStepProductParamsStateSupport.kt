/*
 * Adapts the view model's setStateSupport to a (Boolean) -> Unit callback, passing the chosen flag
 * through unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class RstsStepProductParamsStateSupport(
    private val viewModel: RstsStepProductParamsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isStateSupported: Boolean) {
        viewModel.setStateSupport(isStateSupported) // Update viewModel state support value
    }
}
