/*
 * Renders the merchant tokens status certification screen as a navigation destination, giving it
 * the shared navigation controller and the isDarkMode result for the held dark-mode state.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensStatusCertificationScreen

internal class CardMerchantTokensStatusEntry(
    private val navController: RbNavHostController,
    private val darkModeState: State<Boolean>,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The screen receives only the controller and the dark-mode flag. Neither the animation
        // scope nor the back-stack entry is forwarded.
        CardMerchantTokensStatusCertificationScreen(
            navController,
            isDarkMode(darkModeState),
        )
    }
}
