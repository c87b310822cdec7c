/*
 * Declares what a pill reads from its style while composing: container and content colors, a text
 * style, and a height and padding that depend on PillSize.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

interface PillStyle {

    @Composable
    fun getContainerColor(): Color

    @Composable
    fun getContentColor(): Color

    @Composable
    fun getTextStyle(): TextStyle

    /**
     * Returns Compose State rather than a plain Dp, so callers that read its value recompose when
     * it changes.
     */
    @Composable
    fun getHeight(size: PillSize): State<Dp>

    @Composable
    fun getPadding(size: PillSize): State<Dp>
}
