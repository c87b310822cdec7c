/*
 * Adapts a no-argument callback so each invocation calls onActionButtonsClicked on the held view
 * model.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private class ActionButtonsClick(
    private val viewModel: WidgetCreditCardSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onActionButtonsClicked()
    }
}
