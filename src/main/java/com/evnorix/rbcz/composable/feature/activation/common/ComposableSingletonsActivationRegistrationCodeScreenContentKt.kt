/*
 * Keeps two composable lambdas that each render the registration code content with the same fixed
 * six-digit code, loading off and callbacks that do nothing.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable

object ComposableSingletonsActivationRegistrationCodeScreenContentKt {
    /**
     * Sample registration code screen in its idle state, with loading off.
     */
    val registrationCodeLambda: @Composable () -> Unit = {
        ActivationRegistrationCodeScreenContent(
            registrationCode = "123456",
            loading = false,
            onCodeEntered = {},
            onCreateActivationClick = {},
            onNavigateToQr = {}
        )
    }

    /**
     * Passes exactly the same arguments as registrationCodeLambda, so both lambdas draw the same
     * idle state until one of them is edited.
     */
    val registrationCodeLambdaAlt: @Composable () -> Unit = {
        ActivationRegistrationCodeScreenContent(
            registrationCode = "123456",
            loading = false,
            onCodeEntered = {},
            onCreateActivationClick = {},
            onNavigateToQr = {}
        )
    }
}
