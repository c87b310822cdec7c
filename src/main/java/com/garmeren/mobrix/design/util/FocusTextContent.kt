/*
 * Shows a single Text whose 14-character content is rebuilt on each composition from a seeded xor
 * chain.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object FocusTextContent {
    @Composable
    fun invoke() {
        // The hex literal is too large for Int, so it is a Long that is converted to Int before
        // the xor with the subtracted constants.
        Text((String(decodeText((-123 - 2009672294) xor 0x83060ac4.toInt())) as java.lang.String).intern());
    }

    // Rebuilds an encoded string from the given seed.
    private fun decodeText(i: Int): CharArray {
        val toCharArray = CharArray(14)
        // Slot 10 is the only one taken from the seed; every other slot is the xor of an
        // earlier-set slot and a small constant, so changing the seed changes all fourteen chars
        // together.
        toCharArray[10] = ((-8268 xor i).toChar())
        toCharArray[8] = ((toCharArray[10].code xor 9).toChar())
        toCharArray[13] = ((toCharArray[10].code xor 29).toChar())
        toCharArray[11] = ((toCharArray[10].code xor 27).toChar())
        toCharArray[12] = ((toCharArray[10].code xor 10).toChar())
        toCharArray[9] = ((toCharArray[11].code xor 27).toChar())
        toCharArray[6] = ((toCharArray[11].code xor 18).toChar())
        toCharArray[2] = ((toCharArray[8].code xor 20).toChar())
        toCharArray[5] = ((toCharArray[13].code xor 29).toChar())
        toCharArray[0] = ((toCharArray[8].code xor 22).toChar())
        toCharArray[3] = ((toCharArray[13].code xor 6).toChar())
        toCharArray[7] = ((toCharArray[3].code xor 84).toChar())
        toCharArray[4] = ((toCharArray[9].code xor 79).toChar())
        toCharArray[1] = ((toCharArray[11].code xor 21).toChar())
        return toCharArray
    }
}
