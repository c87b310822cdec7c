/*
 * Gives controls in this package the selected, disabled chip color from UnifiedDesignSystemTheme's
 * colors.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val SelectedDisabledColor: Color
    /**
     * Because the getter is composable, only composable code can read it.
     */
    @Composable
    get() = UnifiedDesignSystemTheme.instance.colors.selectedDisabledChipColor
