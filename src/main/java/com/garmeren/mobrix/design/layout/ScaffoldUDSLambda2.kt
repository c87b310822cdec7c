/*
 * Declares a composable with an empty body, so calling it adds nothing to the UI.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

@Composable
fun ScaffoldUDSLambda2() {
}
