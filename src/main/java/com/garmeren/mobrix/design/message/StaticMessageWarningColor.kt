/*
 * Picks the warning color for a static message style from the current UnifiedDesignSystemTheme
 * instance, so it can only be called during composition.
 */
package com.garmeren.mobrix.design.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class StaticMessageWarningColor(private val style: StaticMessageStyle) {

    @Composable
    fun resolveColor(): Color {
        // The when covers both styles with no else branch, so adding a style requires a new branch
        // here.
        return when (style) {
            StaticMessageStyle.Subtle -> UnifiedDesignSystemTheme.instance.colors.subtleWarning
            StaticMessageStyle.Solid -> UnifiedDesignSystemTheme.instance.colors.solidWarning
        }
    }
}
