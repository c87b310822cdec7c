/*
 * Stores each ScreenState it is called with into a shared MutableState, replacing the previous
 * value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState

internal class CurrentAccountStep2Lambda6(private val screenState: MutableState<ScreenState>) : (ScreenState) -> Unit {
    fun updateScreenState(state: ScreenState) {
        screenState.value = state
    }

    /**
     * Lets this object be passed wherever a plain function is expected.
     */
    override fun invoke(state: ScreenState) {
        updateScreenState(state)
    }
}
