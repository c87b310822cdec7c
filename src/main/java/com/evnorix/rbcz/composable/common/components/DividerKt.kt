/*
 * Draws a horizontal divider in the theme's divider colour, inset at the start by the list inset
 * and spaced above and below by the item gap.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Passing any modifier replaces the whole default padding, so callers who still want the inset and
 * gaps must add them themselves.
 */
@Composable
fun RbDivider(
    modifier: Modifier = Modifier.padding(
        start = UnifiedDesignSystemTheme.spaces.listInset,
        top = UnifiedDesignSystemTheme.spaces.itemGap,
        bottom = UnifiedDesignSystemTheme.spaces.itemGap,
    ),
    color: Color = UnifiedDesignSystemTheme.colors.divider,
) {
    HorizontalDivider(
        modifier = modifier,
        color = color,
    )
}
