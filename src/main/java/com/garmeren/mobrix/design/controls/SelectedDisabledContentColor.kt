/*
 * Gives controls in this package the content color for selected, disabled chips from
 * UnifiedDesignSystemTheme's colors.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val SelectedDisabledContentColor: Color
    /**
     * With no backing field, the getter reads the theme again on every access.
     */
    @Composable
    get() = UnifiedDesignSystemTheme.instance.colors.selectedDisabledChipContentColor
