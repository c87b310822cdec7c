package com.evnorix.rbcz.composable.common.components.textinput

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RbTextInputContainedUDSDefaults {
    private val minHeight = 48.dp

    private val textSize = 16.sp

    val borderWidth = 1.dp
    /**
     * Twice the resting borderWidth.
     */
    val focusedBorderWidth = 2.dp

    /**
     * Marked Composable because the corner radius is read from the current theme's spacing values.
     */
    @Composable
    fun containerShape() = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius())
}
