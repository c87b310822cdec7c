/*
 * Declares composable getters that return colors and text styles wrapped in Compose State, plus
 * two plain getters for optional composable slot content.
 */
package com.garmeren.mobrix.design.tables.contained.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

interface ContainedCellUDSStyle {
    @Composable
    fun getContainerColor(): State<Color>
    @Composable
    fun getBorderColor(): State<Color>
    @Composable
    fun getTitleStyle(): State<TextStyle>
    @Composable
    fun getTextColor(): State<Color>
    /**
     * Unlike the State getters, this one is not composable and may return null.
     */
    fun getPrefixContent(): (@Composable () -> Unit)?
    @Composable
    fun getContentColor(): State<Color>
    @Composable
    fun getSubtitleStyle(): State<TextStyle>
    @Composable
    fun getValueStyle(): State<TextStyle>
    @Composable
    fun getLabelStyle(): State<TextStyle>
    fun getSuffixContent(): (@Composable () -> Unit)?
}
