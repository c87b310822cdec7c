package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A type that provides the background color for an overlay behind a bottom sheet.
 */
enum class BottomSheetBackgroundOverlayColor(
    val color: @Composable () -> Color
) {
    /**
     * A fully transparent overlay.
     */
    Transparent(
        { Color.Transparent }
    ),
    /**
     * The surface backdrop color of [UnifiedDesignSystemTheme].
     */
    SurfaceBackdrop(
        { UnifiedDesignSystemTheme.colors.surfaceBackdrop }
    ),
}
