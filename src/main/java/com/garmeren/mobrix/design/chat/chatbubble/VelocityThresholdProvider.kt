package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Velocity threshold of 100dp in pixels, e.g. 200px at density 2.0.
 */
internal class VelocityThresholdProvider(private val density: Density) : () -> Float {
    override fun invoke(): Float {
        return with(density) { 100.dp.toPx() }
    }
}
