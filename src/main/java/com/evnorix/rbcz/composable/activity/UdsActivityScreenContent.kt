package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class UdsActivityScreenContent(
    private val activity: UdsActivity,
    private val screenStateDelegate: State<UdsActivityViewModel.ScreenState>
) {
    @Composable
    operator fun invoke() {
        // Reading the state here subscribes this composable, so each new screen state re-renders
        // it.
        val state = screenStateDelegate.value
        activity.renderScreenFor(state)
    }
}
