/*
 * Holds an RbNavHostController and exposes a composable invoke taking a transition scope and
 * back-stack entry; each call renders EdiIntroScreen, handing it that same stored controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.edi.EdiIntroScreen

class EdiIntroContent(
    private val navController: RbNavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        EdiIntroScreen(
            navController = navController
        )
    }
}
