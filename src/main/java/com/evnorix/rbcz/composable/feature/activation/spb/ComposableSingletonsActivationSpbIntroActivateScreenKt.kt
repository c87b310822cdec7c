/*
 * Holds two composable lambdas that draw ActivationSpbIntroActivateScreen, each with a remembered
 * navigation controller.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsActivationSpbIntroActivateScreenKt {
    val lambda1: @Composable () -> Unit = {
        ActivationSpbIntroActivateScreen(rememberNavController(), false)
    }

    /**
     * Differs from lambda1 only by passing true.
     */
    val lambda2: @Composable () -> Unit = {
        ActivationSpbIntroActivateScreen(rememberNavController(), true)
    }
}
