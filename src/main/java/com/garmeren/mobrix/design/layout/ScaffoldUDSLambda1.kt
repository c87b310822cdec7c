/*
 * Declares a composable function whose empty body emits no UI when called from composition.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

@Composable
fun ScaffoldUDSLambda1() {
}
