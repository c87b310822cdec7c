package com.garmeren.mobrix.design.util

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Colours and shapes of the skeleton placeholders: the theme's skeleton colour under a lighter
 * sweep, with small rounded corners.
 */
object ShimmerDefaults {

    val cornerSize: CornerSize = CornerSize(4.dp)

    val roundedCornerShape: Shape = RoundedCornerShape(cornerSize)

    val baseColor: Color
        @Composable
        @ReadOnlyComposable
        get() = UnifiedDesignSystemTheme.colors.skeleton

    val highlightColor: Color
        @Composable
        @ReadOnlyComposable
        get() = UnifiedDesignSystemTheme.colors.skeleton.copy(alpha = 0.4f)
}
