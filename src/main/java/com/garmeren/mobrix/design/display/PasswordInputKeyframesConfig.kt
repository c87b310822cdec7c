package com.garmeren.mobrix.design.display

import androidx.compose.animation.core.KeyframesSpec

internal class PasswordInputKeyframesConfig(
    private val totalChars: Int
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // Calculate duration dynamically based on text length
        val calculatedDuration = totalChars * 200 + 240 // 200ms per char + buffer
        config.durationMillis = calculatedDuration

        // Offset stays at 0 until 60% of the duration, peaks at 80% and returns to 0 at the end
        with(config) {
            0f at 0 using getEasing() // Start
            0f at (calculatedDuration * 0.6).toInt() using getEasing()
            1f at (calculatedDuration * 0.8).toInt() using getEasing()
            0f at calculatedDuration using getEasing() // End state
        }
    }
}
