package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable

object ComposableSingletonsActivationRegistrationCodeScreenContentKt {
    /**
     * Sample registration code screen in its idle state, with isLoading off.
     */
    val registrationCodeLambda: @Composable () -> Unit = {
        ActivationRegistrationCodeScreenContent(
            code = "123456",
            isLoading = false,
            onCodeChange = {},
            onContinue = {},
            onBack = {}
        )
    }

    /**
     * Passes exactly the same arguments as registrationCodeLambda, so it renders the identical
     * state.
     */
    val registrationCodeLambdaAlt: @Composable () -> Unit = {
        ActivationRegistrationCodeScreenContent(
            code = "123456",
            isLoading = false,
            onCodeChange = {},
            onContinue = {},
            onBack = {}
        )
    }
}
