/*
 * Provides elevations to content, then adds the animations and show-animations flag through the
 * nested ThemeAnimatedContent wrapper.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

@Composable
fun ThemeElevatedContent(
    elevations: UnifiedDesignSystemElevation,
    animations: UnifiedDesignSystemAnimations,
    showAnimations: Boolean,
    content: @Composable () -> Unit
) {
    ProvideElevation(
        elevations = elevations
    ) {
        // Called inside the elevation scope, so content receives both.
        ThemeAnimatedContent(
            animations = animations,
            showAnimations = showAnimations,
            content = content
        )
    }
}
