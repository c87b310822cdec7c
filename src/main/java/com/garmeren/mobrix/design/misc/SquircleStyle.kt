/*
 * Contract for resolving a squircle's colors, text style and dimensions from palette and size,
 * each returned as Compose State so callers recompose when the value changes.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

interface SquircleStyle {
    /**
     * Nullable, so an implementation may return no background, unlike the other colors.
     */
    @Composable
    fun getBackgroundColor(): State<Color?>

    @Composable
    fun getContainerColor(palette: SquirclePalette): State<Color>

    @Composable
    fun getTextStyle(size: SquircleSize): State<TextStyle>

    @Composable
    fun getContentColor(palette: SquirclePalette): State<Color>

    @Composable
    fun getBadgeSize(size: SquircleSize): State<Dp>

    @Composable
    fun getBadgeOffset(size: SquircleSize): State<Dp>

    @Composable
    fun getPositionOffset(size: SquircleSize): State<Dp>
}
