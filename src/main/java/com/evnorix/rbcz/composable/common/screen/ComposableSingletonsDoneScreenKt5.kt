/*
 * Defines a composable lambda that shows ErrorScreen with loading off and an empty action button,
 * filling its header and body from two private helpers. Each helper turns one integer seed into a
 * fixed-length char array: one slot comes from the seed XORed with a constant, and every other
 * slot is derived from a slot already filled, so the order of the assignments matters. The arrays
 * are wrapped in String and interned, so equal text shares one instance.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

/**
 * Both seeds are constant expressions, so the same text is rebuilt on each composition.
 */
internal val errorScreenContent: @Composable () -> Unit = {
    ErrorScreen(
        isLoading = false,
        header = String(decodeMediumText((-43 - 1038763639) xor 0xb89f1d83.toInt())).intern(),
        text = String(decodeShortText(968531803 - -203548406 + 71)).intern(),
        actionButton = {}
    )
}

// Builds an obfuscated 14-character string from the given seed.
private fun decodeShortText(i: Int): CharArray {
    val cArr = CharArray(14)
    // Only the low 16 bits of the XOR survive toChar(). Slot 9 is the root that every other slot
    // depends on.
    cArr[9] = (i xor 0xffff86b8.toInt()).toChar()
    cArr[1] = (cArr[9].code xor 0x4f).toChar()
    cArr[0] = (cArr[9].code xor 0x73).toChar()
    cArr[12] = (cArr[0].code xor 0x2b).toChar()
    cArr[4] = cArr[9]
    cArr[5] = (cArr[4].code xor 0x49).toChar()
    cArr[2] = (cArr[9].code xor 0x4d).toChar()
    cArr[6] = (cArr[1].code xor 1).toChar()
    cArr[8] = (cArr[5].code xor 6).toChar()
    cArr[3] = (cArr[1].code xor 0xa).toChar()
    cArr[10] = (cArr[9].code xor 0x54).toChar()
    cArr[11] = (cArr[6].code xor 0xb).toChar()
    cArr[13] = (cArr[1].code xor 0x1b).toChar()
    cArr[7] = (cArr[9].code xor 0x46).toChar()
    return cArr
}

// Builds an obfuscated 15-character string from the given seed.
private fun decodeMediumText(i: Int): CharArray {
    val cArr = CharArray(15)
    cArr[4] = (i xor 0xffffa4a9.toInt()).toChar()
    cArr[3] = (cArr[4].code xor 0x11).toChar()
    cArr[6] = (cArr[4].code xor 0x1d).toChar()
    cArr[5] = (cArr[3].code xor 0xd).toChar()
    cArr[0] = (cArr[6].code xor 0x3a).toChar()
    cArr[8] = (cArr[3].code xor 2).toChar()
    cArr[14] = (cArr[6].code xor 0xe).toChar()
    cArr[11] = (cArr[8].code xor 0x15).toChar()
    cArr[13] = (cArr[3].code xor 0xb).toChar()
    cArr[1] = (cArr[0].code xor 0x3c).toChar()
    cArr[12] = (cArr[11].code xor 0x1d).toChar()
    cArr[9] = (cArr[13].code xor 0x4e).toChar()
    cArr[10] = (cArr[4].code xor 3).toChar()
    cArr[2] = (cArr[4].code xor 0x19).toChar()
    cArr[7] = (cArr[8].code xor 9).toChar()
    return cArr
}
