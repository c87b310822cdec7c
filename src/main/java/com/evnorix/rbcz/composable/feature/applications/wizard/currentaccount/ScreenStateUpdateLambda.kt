/*
 * Callback that writes each ScreenState it receives into the shared MutableState, replacing the
 * previous value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState

private class ScreenStateUpdateLambda(private val screenState: MutableState<ScreenState>
) : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) {
        screenState.value = state
    }
}
