/*
 * Forwards a show-or-hide loading flag to the view model as a one-argument function value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class SetLoadingStateCallback(
    private val viewModel: RstsStepPersonalViewModel,
): (Boolean) -> Unit {
    override fun invoke(showLoading: Boolean) {
        viewModel.setLoadingState(showLoading)
    }
}
