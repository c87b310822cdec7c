/*
 * Holds one shared composable that shows the intro screen with isIntro false and its own newly
 * remembered navigation controller.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsSpokIntroScreenKt{
val `lambda-1`: @Composable () -> Unit = @Composable {
    spokIntroScreen(navController = rememberNavController(), isIntro = false)
}
}
