/*
 * Wraps CardInfoScreen as a callable navigation destination that holds only the navigation
 * controller and renders the screen with it on each composition.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.card.CardInfoScreen

class CardInfoRoute(val navController: RbNavHostController) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        CardInfoScreen(navController)
    }

}
