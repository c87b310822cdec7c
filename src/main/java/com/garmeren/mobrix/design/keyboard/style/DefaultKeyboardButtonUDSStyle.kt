/*
 * Hands fixed keyboard-button colors and a text style to Compose, wrapping each constructor value
 * in State so that composables read it as observable state.
 */
package com.garmeren.mobrix.design.keyboard.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Immutable tells Compose that these four values never change after construction.
 */
@Immutable
class DefaultKeyboardButtonUDSStyle(
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val contentColor: Color,
    private val textStyle: TextStyle,
): KeyboardButtonUDSStyle {
    @Composable
    override fun getContainerColor(): State<Color> {
        // rememberUpdatedState keeps one State per call site and updates its value when
        // recomposition passes a new style.
        return rememberUpdatedState(backgroundColor)
    }

    @Composable
    override fun getContentColor(): State<Color> {
        return rememberUpdatedState(contentColor)
    }

    @Composable
    override fun getTextStyle(): State<TextStyle> {
        return rememberUpdatedState(textStyle)
    }

    @Composable
    override fun getBorderColor(): State<Color> {
        return rememberUpdatedState(borderColor)
    }
}
