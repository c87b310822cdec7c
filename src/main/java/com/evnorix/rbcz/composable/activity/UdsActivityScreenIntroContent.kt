/*
 * Supplies a navigation destination's content that shows ClaimPlasticCardIntroScreen, passing it
 * the held controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardIntroScreen

class UdsActivityScreenIntroContent(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading value during composition makes this content recompose whenever the dark-mode
        // State changes.
        ClaimPlasticCardIntroScreen(
            navController,
            isDarkModeDelegate.value
        )
    }
}
