/*
 * Answers PillStyle queries from values fixed at construction, and turns size-derived dimensions
 * into Compose State.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Default implementation of [PillStyle] holding fixed colors and a text style.
 * Height and padding are taken from the given [PillSize].
 */
internal class DefaultPillStyle(
    private val containerColor: Color,
    private val contentColor: Color,
    private val textStyle: TextStyle?
) : PillStyle {
    @Composable
    override fun getContainerColor(): Color = containerColor

    @Composable
    override fun getContentColor(): Color = contentColor

    /**
     * A null textStyle is resolved inside composition on each call, so the label follows whichever
     * theme typography is current.
     */
    @Composable
    override fun getTextStyle(): TextStyle = textStyle ?: UnifiedDesignSystemTheme.typography.pillLabel()

    /**
     * rememberUpdatedState keeps one State per call site and updates its value when recomposition
     * passes a different size.
     */
    @Composable
    override fun getHeight(size: PillSize): State<Dp> = rememberUpdatedState(size.getHeight())

    /**
     * Padding reuses the size's spacing value.
     */
    @Composable
    override fun getPadding(size: PillSize): State<Dp> = rememberUpdatedState(size.getSpacing())
}
