package com.garmeren.mobrix.design.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Provides the background color for a Banner.
 */
enum class BannerBackground(val backgroundColor: @Composable () -> Color) {

    /**
     * Baseline surface color.
     */
    BaselineSurface({ UnifiedDesignSystemTheme.colors.surfaceBaseline }),

    /**
     * Informative surface color.
     */
    InfoSurface({ UnifiedDesignSystemTheme.colors.infoSurface }),

    /**
     * Success related surface color.
     */
    SuccessSurface({ UnifiedDesignSystemTheme.colors.successSurface }),

    /**
     * Warning related surface color.
     */
    WarningSurface({ UnifiedDesignSystemTheme.colors.warningSurface }),

    /**
     * Danger related surface color.
     */
    DangerSurface({ UnifiedDesignSystemTheme.colors.dangerSurface });
}
