/*
 * Supplies composable destination content that shows the tips screen with the navigation
 * controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.tips.TipsScreen

/** Navigation destination content that shows the tips screen. */
class TipsEntry(private val navController: RbNavHostController) {
    /**
     * The back stack entry argument is ignored, so the screen gets no route arguments from it.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TipsScreen(navController)
    }
}
