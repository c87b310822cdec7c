package com.garmeren.mobrix.design.util

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Draws [content] with [color] as its content colour (icons and texts without their own colour)
 * and, when given, [fontStyle] as its text style.
 */
@Composable
fun decorateContent(color: Color, fontStyle: TextStyle? = null, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides color) {
        if (fontStyle != null) ProvideTextStyle(fontStyle, content) else content()
    }
}
