package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.recipients.RecipientChangeNameScreen

/** Navigation destination content showing the recipient change name screen. */
internal class RecipientChangeNameDestination(

    /** Controller passed on to the displayed screen. */
    private val navController: RbNavHostController

) {
    /**
     * The animation scope and back stack entry parameters match what a destination's content
     * receives, so instances can be invoked like that content; the screen itself gets only the
     * controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Display the recipient change name screen composable.
        RecipientChangeNameScreen(navController = navController)
    }
}
