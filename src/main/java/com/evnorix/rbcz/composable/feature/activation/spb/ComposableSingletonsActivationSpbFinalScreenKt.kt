/*
 * Stores composable lambdas that draw ActivationSpbFinalScreen with constant arguments and a
 * navigation controller remembered by the calling composition.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsActivationSpbFinalScreenKt {
    /**
     * Every boolean passed here is false, and both callbacks do nothing.
     */
    val lambda1: @Composable () -> Unit = {
        ActivationSpbFinalScreen(rememberNavController(), false, {}, "", false, false, {})
    }

    val lambda2: @Composable () -> Unit = {
        ActivationSpbFinalScreen(rememberNavController(), false, {}, "", false, false, {})
    }
}
