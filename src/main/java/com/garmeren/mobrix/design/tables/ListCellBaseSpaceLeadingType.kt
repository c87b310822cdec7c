/*
 * Maps each of the three leading-space options to a composable lambda that reads the current
 * theme's spacing, so the Dp is only resolved when called during composition.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** list cell's space leading values. */
enum class ListCellBaseSpaceLeadingType(val size: @Composable () -> Dp) {
    Small(size = { UnifiedDesignSystemTheme.spaces.leadingSmall }),
    Medium(size = { UnifiedDesignSystemTheme.spaces.leadingMedium }),
    Large(size = { UnifiedDesignSystemTheme.spaces.leadingLarge })
}
