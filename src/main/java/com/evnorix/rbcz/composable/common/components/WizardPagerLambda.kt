/*
 * Returns the caller's Modifier with top padding equal to the active theme's page-top spacing; the
 * operator invoke lets callers use the object like a function.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object WizardPagerLambda {
    // Adds the design system's page top spacing as top padding only.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val spaces = UnifiedDesignSystemTheme.spaces
        val pageTopSpacing: Dp = spaces.pageTop
        // Padding is chained after the caller's modifiers, so any background or size they set
        // stays outside this inset.
        return modifier.padding(top = pageTopSpacing)
    }
}
