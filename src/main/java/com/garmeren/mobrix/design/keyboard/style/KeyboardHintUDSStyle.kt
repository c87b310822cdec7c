/*
 * Declares composable lookups for a keyboard hint's text color and hint color, each returned as
 * Compose State.
 */
package com.garmeren.mobrix.design.keyboard.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface KeyboardHintUDSStyle {
    @Composable
    fun getTextColor(): State<Color>

    @Composable
    fun getHintColor(): State<Color>
}
