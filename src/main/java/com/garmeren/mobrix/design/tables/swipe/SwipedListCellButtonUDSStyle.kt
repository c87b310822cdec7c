/*
 * Supplies swiped list cell buttons with a matched background and content color for each of four
 * styles, both read from UnifiedDesignSystemTheme's color tokens.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Colors are held as composable lambdas because the enum constants are built once, so the theme is
 * read only when a caller invokes them inside composition and the current theme is used.
 */
enum class SwipedListCellButtonUDSStyle(
    val backgroundColor: @Composable () -> Color,
    val contentColor: @Composable () -> Color,
) {
    /**
     * Each style pairs the background and content tokens of the same family, so text and icons
     * match their fill.
     */
    PrimarySolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.primarySolidBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.primarySolidContent }
    ),
    SecondarySolid(
        backgroundColor = { UnifiedDesignSystemTheme.colors.secondarySolidBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.secondarySolidContent }
    ),
    PrimarySubtle(
        backgroundColor = { UnifiedDesignSystemTheme.colors.primarySubtleBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.primarySubtleContent }
    ),
    SecondarySubtle(
        backgroundColor = { UnifiedDesignSystemTheme.colors.secondarySubtleBackground },
        contentColor = { UnifiedDesignSystemTheme.colors.secondarySubtleContent }
    )
}
