/*
 * Holds one shared composable lambda that emits no UI when invoked.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

internal object ScaffoldFooterLambda1 {
    val instance: @Composable () -> Unit = {}
}
