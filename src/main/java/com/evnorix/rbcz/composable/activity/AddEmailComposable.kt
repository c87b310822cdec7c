/*
 * Wraps the email-entry wizard screen as a callable composable, rendering AddEmailScreen with the
 * navigation controller supplied at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.wizard.AddEmailScreen

class AddEmailComposable(private val navController: RbNavHostController) {

    /**
     * Declared as operator invoke so an instance can be called directly like a composable
     * function.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AddEmailScreen(navController)
    }
}
