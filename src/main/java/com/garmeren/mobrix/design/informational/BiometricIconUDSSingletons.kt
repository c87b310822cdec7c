/*
 * Keeps one composable lambda that calls BiometricIconUDSExample, created once when the object is
 * first accessed.
 */
package com.garmeren.mobrix.design.informational

import androidx.compose.runtime.Composable

object BiometricIconUDSSingletons {
    val biometricIconLambda: @Composable () -> Unit = { BiometricIconUDSExample() }
}
