/*
 * Composable singleton that renders DoneScreen with isSuccess set to true and builds its title,
 * description and main button text at call time. Each text comes from a private decoder that
 * returns a CharArray, which is wrapped in a new String and interned before being passed on.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable

object DoneScreenLambda3 {
    @Composable
    operator fun invoke() {
        // The argument is summed at runtime on every call, and intern() returns one shared String
        // instance for equal contents.
        val title: String = String(decodeTitle(1959951594 - 1885303302 + 99)).intern()
        val description: String = String(decodeDescription(800277813 + 833396638 - 1)).intern()
        DoneScreen(
            isSuccess = true,
            title = title,
            description = description,
            mainButtonText = String(decodeButtonText(185356270 + 1628811190 - 6)).intern(),
        )
    }

    // Each decoder rebuilds an obfuscated string by chained XOR from a single key.
    private fun decodeDescription(k: Int): CharArray {
        // Length 14 is the highest index written plus one, and every slot below is assigned
        // exactly once.
        val _token = CharArray(14)
        _token[5] = (-6981 xor k).toChar()
        // Each slot XORs a slot already written above it, so moving a line earlier would read the
        // default zero char.
        _token[3] = (_token[5].code xor 12).toChar()
        _token[13] = (_token[3].code xor 17).toChar()
        _token[1] = (_token[5].code xor 6).toChar()
        _token[10] = (_token[5].code xor 29).toChar()
        _token[8] = (_token[3].code xor 10).toChar()
        _token[0] = (_token[8].code xor 60).toChar()
        _token[4] = (_token[10].code xor 84).toChar()
        _token[9] = (_token[4].code xor 0).toChar()
        _token[11] = (_token[0].code xor 54).toChar()
        _token[2] = (_token[0].code xor 62).toChar()
        _token[12] = (_token[9].code xor 88).toChar()
        _token[7] = (_token[13].code xor 18).toChar()
        _token[6] = (_token[9].code xor 78).toChar()
        return _token
    }
    private fun decodeTitle(k: Int): CharArray {
        val _token = CharArray(5)
        _token[4] = (2850 xor k).toChar()
        _token[0] = (_token[4].code xor 49).toChar()
        _token[1] = (_token[4].code xor 12).toChar()
        _token[3] = (_token[0].code xor 56).toChar()
        _token[2] = (_token[4].code xor 17).toChar()
        return _token
    }
    private fun decodeButtonText(k: Int): CharArray {
        val _token = CharArray(5)
        // Only this seed slot takes k, and the rest follow from it by fixed XOR constants.
        _token[2] = (-15 xor k).toChar()
        _token[1] = (_token[2].code xor 3).toChar()
        _token[0] = (_token[1].code xor 47).toChar()
        _token[3] = (_token[0].code xor 48).toChar()
        _token[4] = (_token[3].code xor 22).toChar()
        return _token
    }
}
