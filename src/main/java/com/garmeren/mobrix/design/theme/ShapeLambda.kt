/*
 * Declares a composable entry point whose body emits no UI.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

object ShapeLambda {
    @Composable
    fun invoke() {
    }
}
