/*
 * Wraps content so it receives the given animations and show-animations flag, handing all the work
 * to ProvideUnifiedDesignSystemAnimationsWithFlag.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable

@Composable
fun ThemeAnimatedContent(
    animations: UnifiedDesignSystemAnimations,
    showAnimations: Boolean,
    content: @Composable () -> Unit
) {
    ProvideUnifiedDesignSystemAnimationsWithFlag(
        animations = animations,
        showAnimations = showAnimations,
        content = content
    )
}
