/*
 * Holds a composable lambda that renders the intro screen content. It passes a remembered
 * navigation controller, with loopAccountPresent set to true and isKeyboardVisible set to false.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopIntroScreenKt1 {

    @JvmField
    val instance: @Composable () -> Unit = {
        showLopIntroScreenContent(
            navController = rememberNavController(),
            loopAccountPresent = true,
            isKeyboardVisible = false,
        )
    }
}
