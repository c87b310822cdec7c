/*
 * Callback object that, when invoked, switches the shared navigation state to the Settings screen.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class OpenSettingsScreen(
    private val navigationScreen: MutableState<NavigationScreen>,
) : () -> Unit {
    override fun invoke() {
        // Writing the MutableState value makes Compose recompose whatever reads it.
        navigationScreen.value = NavigationScreen.Settings
    }
}
