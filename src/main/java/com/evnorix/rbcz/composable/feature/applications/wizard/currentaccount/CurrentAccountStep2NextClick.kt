/*
 * Moves step two forward one section per Next tap: PERSONAL goes to CONTACTS, then CONTACTS goes
 * to AML. Only from AML does it ask the view model to go to the next wizard step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState

class CurrentAccountStep2NextClick(
    private val viewModel: CurrentAccountStep2ViewModel,
    private val screenState: MutableState<ScreenState>
) : () -> Unit {
    override fun invoke() {
        when (screenState.value) {
            ScreenState.PERSONAL -> screenState.value = ScreenState.CONTACTS
            ScreenState.CONTACTS -> screenState.value = ScreenState.AML
            ScreenState.AML -> viewModel.goToNextStep()
        }
    }
}
