/*
 * Shows the card activation info screen for a navigation entry and hands it the controller this
 * object was built with, so the screen can navigate onward.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardActivationInfoScreen

class CardActivationInfoContent(private val navController: RbNavHostController) {

    /**
     * Can only be called during composition, because it emits a composable screen.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CardActivationInfoScreen(navController)
    }
}
