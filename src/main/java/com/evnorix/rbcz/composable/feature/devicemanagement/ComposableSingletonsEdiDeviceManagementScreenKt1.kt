/*
 * Supplies a composable sample that renders EdiDeviceManagementContent with a fresh nav
 * controller, a Data state holding one MT_EDM token, false, and an empty callback. The token's
 * text fields are built at run time: each helper turns an integer seed into a char array, which is
 * wrapped in a String and interned.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType

// Device management content showing a single EDM mobile token.
internal val ediDeviceManagementSampleContent: @Composable () -> Unit = {
    EdiDeviceManagementContent(
        rememberNavController(),
        EdiDeviceManagementUiState.Data(
            listOf(
                MobileTokenModel(
                    String(emptyChars(1465839540 - 839601718 + 18)).intern(),
                    MobileTokenType.MT_EDM,
                    String(decodeSampleTokenValue((68 - 66256651) xor 0x86db84ac.toInt())).intern(),
                    true,
                    null,
                    null,
                    null,
                    null,
                    String(decodeSampleTokenDetail(1201306869 - 1100438678 - 77)).intern()
                )
            )
        ),
        false,
        {}
    )
}

// Rebuilds the encoded text one character at a time from the seed.
private fun decodeSampleTokenDetail(i: Int): CharArray {
    // Fifteen slots, each filled exactly once; every later slot is derived from one already set,
    // so the order of these assignments must stay as is.
    val chars = CharArray(15)
    // Only this slot reads the seed; xor followed by and 65535 keeps the value within one UTF-16
    // unit, so every char follows from the seed alone.
    chars[8] = ((i xor 8231) and 65535).toChar()
    chars[1] = ((chars[8].code xor 2) and 65535).toChar()
    chars[3] = ((chars[1].code xor 5) and 65535).toChar()
    chars[0] = ((chars[8].code xor 7) and 65535).toChar()
    chars[13] = ((chars[0].code xor 6) and 65535).toChar()
    chars[9] = ((chars[0].code xor 18) and 65535).toChar()
    chars[12] = ((chars[1].code xor 13) and 65535).toChar()
    chars[11] = ((chars[9].code xor 18) and 65535).toChar()
    chars[5] = ((chars[12].code xor 8) and 65535).toChar()
    chars[6] = ((chars[13].code xor 4) and 65535).toChar()
    // Xor with 0 copies slot 3 unchanged.
    chars[7] = ((chars[3].code xor 0) and 65535).toChar()
    chars[4] = ((chars[11].code xor 28) and 65535).toChar()
    chars[10] = ((chars[11].code xor 3) and 65535).toChar()
    chars[14] = ((chars[1].code xor 15) and 65535).toChar()
    chars[2] = ((chars[6].code xor 30) and 65535).toChar()
    return chars
}

// Rebuilds the encoded text one character at a time from the seed.
private fun decodeSampleTokenValue(i: Int): CharArray {
    val chars = CharArray(12)
    // The seed is xored with a 32-bit mask and cut to its low 16 bits; slots 3, 8 and 2 derive
    // from slot 0, and the rest derive from those.
    chars[0] = ((i xor 0xffff85c6.toInt()) and 65535).toChar()
    chars[3] = ((chars[0].code xor 115) and 65535).toChar()
    chars[4] = ((chars[3].code xor 112) and 65535).toChar()
    chars[8] = ((chars[0].code xor 54) and 65535).toChar()
    chars[9] = ((chars[3].code xor 0) and 65535).toChar()
    chars[11] = ((chars[8].code xor 81) and 65535).toChar()
    chars[5] = ((chars[11].code xor 92) and 65535).toChar()
    chars[7] = ((chars[5].code xor 6) and 65535).toChar()
    chars[2] = ((chars[0].code xor 17) and 65535).toChar()
    chars[1] = ((chars[11].code xor 100) and 65535).toChar()
    chars[6] = ((chars[11].code xor 91) and 65535).toChar()
    chars[10] = ((chars[8].code xor 84) and 65535).toChar()
    return chars
}

/**
 * Ignores its argument and always returns a zero-length array.
 */
private fun emptyChars(i: Int): CharArray {
    return CharArray(0)
}
