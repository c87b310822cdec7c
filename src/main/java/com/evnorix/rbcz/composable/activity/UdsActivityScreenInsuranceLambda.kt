/*
 * Exposes the card insurance detail screen as a composable object that can be invoked with an
 * animation scope and back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceDetailScreen

class UdsActivityScreenInsuranceLambda(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen receives only the controller stored at construction.
        CardInsuranceDetailScreen(
            navHostController = navController,
        )
    }
}
