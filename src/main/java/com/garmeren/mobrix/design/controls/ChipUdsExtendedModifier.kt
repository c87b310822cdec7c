/*
 * Composable helper that starts from an empty Modifier and chains the util package's scaleOnPress
 * extension.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.util.scaleOnPress

private object ChipUdsExtendedModifier {
    @Composable
    fun extendedModifier(): Modifier =
        Modifier.scaleOnPress()
}
