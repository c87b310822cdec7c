/*
 * Composable helper that builds a Modifier by applying the theme package's disabledModifier
 * extension.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.disabledModifier

private object ChipUdsColorModifier {
    @Composable
    fun colorModifier(): Modifier =
        Modifier.disabledModifier()
}
