/*
 * Composes CurrencyFolderCertificationScreen for a navigation destination, passing the stored
 * navController and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.currencyfolder.CurrencyFolderCertificationScreen

internal class UdsActivityScreenLambda129(
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading isDarkModeState.value during composition subscribes this call to the State, so a
        // dark-mode change recomposes the screen with the new flag.
        CurrencyFolderCertificationScreen(navController, isDarkModeState.value)
    }
}
