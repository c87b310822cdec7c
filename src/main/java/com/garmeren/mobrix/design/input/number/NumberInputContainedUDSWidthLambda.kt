/*
 * Supplies a composable Modifier that asks for a fixed 96 dp width.
 */
package com.garmeren.mobrix.design.input.number

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NumberInputContainedUDSWidthLambda {
    @Composable
    fun widthModifier(): Modifier {
        // Starts from the empty Modifier, so the result carries no other modifiers.
        return Modifier.width(96.dp)
    }
}
