/*
 * Keeps one shared composable lambda value that renders EdiActivationScreenContent in the caller's
 * BoxScope.
 */
package com.evnorix.rbcz.composable.feature.edi

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object EdiActivationScreenSingletons {
    val `activationScreenLambda-1`: @Composable BoxScope.(ScrollState?) -> Unit =
        { otpState: ScrollState? ->
            EdiActivationScreenContent.apply {
                // apply brings the object's member extension into scope, so renderContent can run
                // on the lambda's BoxScope receiver.
                renderContent(
                    otpState
                )
            }
        }
}
