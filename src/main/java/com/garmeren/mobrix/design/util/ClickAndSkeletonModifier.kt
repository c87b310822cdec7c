package com.garmeren.mobrix.design.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

internal class ClickAndSkeletonModifier(
    private val onClick: (() -> Unit)?,
    private val clip: Boolean,
    private val shape: Shape,
) : @Composable () -> Modifier {

    @Composable
    override fun invoke(): Modifier = buildClickableModifier()

    // Without a click handler the plain Modifier is returned; otherwise it is optionally clipped to the shape and made clickable.
    @Composable
    fun buildClickableModifier(): Modifier {
        return if (onClick != null) {
            // Clip precedes clickable so the click indication stays inside the shape.
            Modifier
                .thenComposableIf(clip) { Modifier.clip(shape) }
                .clickable(onClick = onClick)
        } else {
            Modifier
        }
    }
}
