/*
 * Exposes a composable invoke that emits ButtonStackItem with no arguments.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable

internal object ButtonStackLambda3 {

    @Composable
    fun invoke() = ButtonStackItem()

}
