/*
 * Holds a composable lambda that renders screenContent with fixed reactivation flags, its own
 * remembered navigation controller and three callbacks that do nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * The three trailing empty lambdas are passed by position, so any events sent to those callbacks
 * are ignored.
 */
internal val ReactivationIdentitySuccessScreen3Lambda: @Composable () -> Unit = {

    screenContent(
        navController = rememberNavController(),
        canGoBack = false,
        inReactivation = true,
        reactivationCompleted = false,
        {},
        {},
        {}
    )

}
