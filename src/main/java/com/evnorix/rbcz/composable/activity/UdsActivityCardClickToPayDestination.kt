package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.clicktopay.CardClickToPayDeeplinkScreen

/** Navigation destination content that shows the card Click to Pay deeplink screen. */
internal class UdsActivityCardClickToPayDestination(
    private val navController: RbNavHostController
) {

    /**
     * As operator invoke, an instance can be called like a composable lambda taking the animation
     * scope and back stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CardClickToPayDeeplinkScreen(navController)
    }

}
