/*
 * Renders an active avatar inside a Box, with its image URL rebuilt at run time by XOR from an
 * integer seed.
 */
package com.garmeren.mobrix.design.avatar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.renderContent() {
    AvatarUDS(
        imageUrl = String(unscrambleShort(42 + 2121105490 - 1537476325))
            .intern(),
        showAsActive = true,
    )
}

// Rebuilds the encoded text argument from a seed, one character from another.
private fun unscrambleShort(seed: Int): CharArray {
    val S = CharArray(6)
    // Must be set first: every later slot is XORed from one already filled, so reordering these
    // lines would read an unset char.
    S[4] = (0x79fb xor seed).toChar()
    S[2] = (S[4].code xor 1).toChar()
    S[3] = (S[2].code xor 0x1d).toChar()
    S[1] = (S[4].code xor 0xd).toChar()
    S[5] = (S[1].code xor 4).toChar()
    S[0] = (S[3].code xor 3).toChar()
    return S
}
