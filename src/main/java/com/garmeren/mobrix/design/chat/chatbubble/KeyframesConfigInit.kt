package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.animation.core.KeyframesSpec

/**
 * Keyframes configuration for the delayed offset animation, lengthened by the number of characters.
 */
private class KeyframesConfigInit(private val totalChars: Int) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // 300 ms per character plus 500 ms: 3 characters give 1400 ms.
        keyframes.durationMillis = totalChars * 300 + 500 // total animation duration
        // Value 0.7 at a fixed 250 ms, whatever the character count.
        with(keyframes) { 0.7f at 250 }
    }
}
