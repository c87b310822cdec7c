/*
 * Declares the composable lookups a keyboard button needs: container, content and border colors
 * plus a text style, each returned as Compose State.
 */
package com.garmeren.mobrix.design.keyboard.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

interface KeyboardButtonUDSStyle {
    @Composable
    fun getContainerColor(): State<Color>

    @Composable
    fun getContentColor(): State<Color>

    @Composable
    fun getTextStyle(): State<TextStyle>

    @Composable
    fun getBorderColor(): State<Color>
}
