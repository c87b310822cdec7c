/*
 * Supplies a navigation destination's content that shows ClaimPlasticCardSettingsScreen with only
 * the held controller. Unlike the intro content, it holds no dark-mode State, so no theme flag is
 * passed from here.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardSettingsScreen

class UdsActivityScreenSettingsContent(
    private val navController: RbNavHostController,
) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The second parameter is left at its default value.
        ClaimPlasticCardSettingsScreen(
            navController,
        )
    }
}
