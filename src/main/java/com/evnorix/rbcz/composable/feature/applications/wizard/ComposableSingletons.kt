package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable

/**
 * Composable lambdas of the application step screen, created once and shared.
 */
object ComposableSingletons {
    internal val applicationStepLambda1: (@Composable () -> Unit) = {
        ApplicationStepScreen()
    }

    /**
     * Emits no UI when invoked; every read returns this one instance.
     */
    internal val applicationStepLambda2: (@Composable () -> Unit) = {

    }
}
