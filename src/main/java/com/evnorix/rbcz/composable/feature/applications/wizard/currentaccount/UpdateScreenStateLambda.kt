/*
 * Replaces the held ScreenState with each value passed in, so callers can change the screen state
 * without holding the MutableState itself.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.MutableState

internal class UpdateScreenStateLambda(
    private val screenState: MutableState<ScreenState>
) : (ScreenState) -> Unit {
    override fun invoke(newState: ScreenState) {
        this@UpdateScreenStateLambda.screenState.value = newState
    }

}
