/*
 * Adapts the language-change screen into an invokable composable object that keeps the navigation
 * controller it was built with.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.language.ChangeLanguageScreen

class UdsChangeLanguageContent(
    private val navController: RbNavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Forwards the constructor's controller unchanged to the screen.
        ChangeLanguageScreen(
            navHostController = navController
        )
    }
}
