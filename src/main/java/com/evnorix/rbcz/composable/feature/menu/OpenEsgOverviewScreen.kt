/*
 * Callback object that, when invoked, switches the shared navigation state to the ESG overview
 * screen.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class OpenEsgOverviewScreen(
    private val navigationScreen: MutableState<NavigationScreen>,
) : () -> Unit {
    override fun invoke() {
        // The state is shared with the caller, so the caller sees this change.
        navigationScreen.value = NavigationScreen.EsgOverview
    }
}
