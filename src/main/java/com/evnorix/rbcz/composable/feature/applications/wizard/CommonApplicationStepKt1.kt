/*
 * Keeps one shared composable lambda whose body emits no UI when invoked.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable

internal object CommonApplicationStepKt1 {
    internal val instance: (@Composable () -> Unit) = {

    }
}
