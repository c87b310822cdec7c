/*
 * Toggles a setting by sending the view model the negation of the current State value.
 */
package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.runtime.State

internal class WidgetsSettingsToggleAction(
    private val viewModel: WidgetsSettingsViewModel,
    private val isWidgetsEnabled: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The State is read on each call, so the newest value is flipped.
        viewModel.setPayMeEnabled(!isWidgetsEnabled.value)
    }
}
