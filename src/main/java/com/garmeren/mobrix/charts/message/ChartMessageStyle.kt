package com.garmeren.mobrix.charts.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Represents different styles for chart messages
 *
 * Each style defines colors for both background and content (text/icons)
 * and provides an appropriate icon resource.
 * - [Default]
 * - [Warning]
 * - [Danger]
 */
enum class ChartMessageStyle(
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
    val icon: Int
) {
    Default(
        backgroundColor = { UnifiedDesignSystemTheme.colors.surface },
        contentColor = { UnifiedDesignSystemTheme.colors.textPrimary },
        icon = UdsIcon.InfoFilled.iconRes
    ),
    Warning(
        backgroundColor = { UnifiedDesignSystemTheme.colors.warning },
        contentColor = { UnifiedDesignSystemTheme.colors.textInverse },
        icon = UdsIcon.WarningTrFilled.iconRes
    ),
    /**
     * Danger uses WarningFilled, not the WarningTrFilled icon that Warning uses; icons are plain
     * resource ids, fixed per entry.
     */
    Danger(
        backgroundColor = { UnifiedDesignSystemTheme.colors.danger },
        contentColor = { UnifiedDesignSystemTheme.colors.textInverse },
        icon = UdsIcon.WarningFilled.iconRes
    )
}
