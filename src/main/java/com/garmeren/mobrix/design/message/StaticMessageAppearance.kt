/*
 * Defines a closed set of message appearances, each holding a composable lambda that reads one
 * message color from the current UnifiedDesignSystemTheme, so the color is looked up only when the
 * lambda runs inside a composition.
 */
package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Being sealed lets a when over appearances be exhaustive across the five objects below.
 */
sealed class StaticMessageAppearance(
    // Resolves the theme color of this appearance inside a composition.
    private val colorProvider: @Composable () -> Color,
) {

    @Deprecated("")
    data object Accent : StaticMessageAppearance({ UnifiedDesignSystemTheme.instance.colors.messageAccent })

    @Deprecated("")
    data object Info : StaticMessageAppearance({ UnifiedDesignSystemTheme.instance.colors.messageInfo })

    @Deprecated("")
    data object Success : StaticMessageAppearance({ UnifiedDesignSystemTheme.instance.colors.messageSuccess })

    @Deprecated("")
    data object Warning : StaticMessageAppearance({ UnifiedDesignSystemTheme.instance.colors.messageWarning })

    /**
     * Each appearance is a data object, so it is a singleton whose toString gives its name.
     */
    @Deprecated("")
    data object Danger : StaticMessageAppearance({ UnifiedDesignSystemTheme.instance.colors.messageDanger })

}
