/*
 * Keeps a single composable lambda, created once with the object, that calls
 * showRadioButtonUDSExample.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal object RadioButtonSingletons {
    val radioButtonLambda: @Composable () -> Unit =
        {
            showRadioButtonUDSExample()
        }
}
