/*
 * Holds two composable lambdas that draw ActivationSpbIntroManagementScreen, each with its own
 * controller from rememberNavController.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsActivationSpbIntroManagementScreenKt {
    /**
     * Passes false as the boolean, while lambda2 passes true.
     */
    val lambda1: @Composable () -> Unit = {
        ActivationSpbIntroManagementScreen(rememberNavController(), false)
    }

    val lambda2: @Composable () -> Unit = {
        ActivationSpbIntroManagementScreen(rememberNavController(), true)
    }
}
