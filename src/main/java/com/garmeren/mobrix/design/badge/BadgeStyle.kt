/*
 * Pairs each badge variant with two theme color lookups, which are called during composition to
 * get the badge's background and content colors.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The colors are lambdas, not stored values, so each read returns the current theme's color and
 * must happen inside a composable.
 */
enum class BadgeStyle(
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
) {
    Accent(
        backgroundColor = { UnifiedDesignSystemTheme.colors.accentBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.accentContent },
    ),
    /**
     * Success and Danger share contentOnStatus and differ only in background.
     */
    Success(
        backgroundColor = { UnifiedDesignSystemTheme.colors.successBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.contentOnStatus },
    ),
    Danger(
        backgroundColor = { UnifiedDesignSystemTheme.colors.dangerBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.contentOnStatus },
    ),
    Inactive(
        backgroundColor = { UnifiedDesignSystemTheme.colors.inactiveBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.inactiveContent },
    );
}
