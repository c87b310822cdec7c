package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Draws the element with the theme's disabled alpha, the look of a component that is not enabled.
 */
@Composable
fun Modifier.disabledModifier(): Modifier = alpha(UnifiedDesignSystemTheme.colors.disabledAlpha)
