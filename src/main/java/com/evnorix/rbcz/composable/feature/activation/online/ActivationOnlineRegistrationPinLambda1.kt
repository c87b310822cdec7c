/*
 * Composable lambda making the same call as the registration-code lambda, rendering
 * registration-code screen content with a remembered navigation controller.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal val ActivationOnlineRegistrationPinLambda1: @Composable () -> Unit = {
    ActivationOnlineRegistrationCodeScreenContent(rememberNavController())
}
