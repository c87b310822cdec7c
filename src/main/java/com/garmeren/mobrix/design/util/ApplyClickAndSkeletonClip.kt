/*
 * Holds a shape and gives composables a modifier that clips their drawn content to it.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

class ApplyClickAndSkeletonClip(
    private val shape: Shape,
) {
    @Composable
    fun clipModifier(): Modifier = Modifier.clip(shape)
}
