/*
 * Holds a composable lambda that shows the insufficient-balance error screen. It passes a
 * remembered navigation controller and false as the second positional argument.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopIntroScreenKt2 {

    @JvmField
    val instance: @Composable () -> Unit = {
        showInsufficientBalanceErrorScreen(rememberNavController(), false)
    }
}
