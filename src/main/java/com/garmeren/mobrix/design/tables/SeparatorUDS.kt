package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A full-width line that separates sections of a screen; [size] sets its thickness.
 */
@Composable
fun SeparatorUDS(
    modifier: Modifier = Modifier,
    size: SeparatorSize = SeparatorSize.SMALL,
    color: Color = UnifiedDesignSystemTheme.colors.separator,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(size.height())
            .background(color)
    )
}
