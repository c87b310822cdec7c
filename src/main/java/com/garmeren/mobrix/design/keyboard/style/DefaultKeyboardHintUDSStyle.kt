/*
 * Implements KeyboardHintUDSStyle with fixed text and hint colors, exposing each constructor color
 * as Compose State.
 */
package com.garmeren.mobrix.design.keyboard.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
class DefaultKeyboardHintUDSStyle(
    private val textColor: Color,
    private val hintColor: Color
) : KeyboardHintUDSStyle {

    @Composable
    override fun getTextColor(): State<Color> {
        // rememberUpdatedState keeps one State per call site across recompositions and swaps in
        // the new color when a different color is passed.
        return rememberUpdatedState(textColor)
    }

    @Composable
    override fun getHintColor(): State<Color> {
        return rememberUpdatedState(hintColor)
    }
}
