/*
 * Adapts the email-change screen into a callable object that holds the navigation controller and
 * passes it to the screen.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeEmailScreen

internal class ChangeEmailContent(
    private val navController: RbNavHostController,
)  {
    /**
     * Operator invoke lets an instance be called directly, like a composable function taking a
     * scope and a back-stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChangeEmailScreen(
            navController = navController
        )
    }
}
