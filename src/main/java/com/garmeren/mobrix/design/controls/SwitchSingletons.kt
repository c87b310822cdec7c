/*
 * Keeps one composable lambda, created once with the object, that calls SwitchUDSExample.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal object SwitchSingletons {
    val switchLambda: @Composable () -> Unit =
        {
            SwitchUDSExample()
        }
}
