/*
 * Draws InformMeScreen for a navigation destination, handing it the navigation controller supplied
 * at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.informme.InformMeScreen

/**
 * Holds the controller so every call to invoke passes the same instance.
 */
class UdsActivityScreenContent67(private val navController: RbNavHostController) {

    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        InformMeScreen(navController)
    }
}
