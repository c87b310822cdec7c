/*
 * Creates the initial country code state. It builds a four-character string from computed
 * characters, strips a one-character prefix, and wraps the rest in observable Compose state.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CountryCodeStateInitializer : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        // The default country code text and its delimiter are decoded at runtime
        val chars = CharArray(4)
        chars[2] = (0xfffffccd xor 0xfffffcff).toInt().toChar()
        // Indices 1, 0 and 3 are all derived from index 2, so index 2 must be assigned first.
        chars[1] = (chars[2].code xor 6).toChar()
        chars[0] = (chars[1].code xor 0x1f).toChar()
        chars[3] = (chars[2].code xor 2).toChar()
        val countryCodeText = String(chars).intern()
        val delimiterChars = charArrayOf((0xffff8cd5 xor 0xffff8cfe).toInt().toChar())
        // removePrefix leaves the text unchanged when it does not start with the delimiter, so the
        // state holds three or four characters.
        return mutableStateOf(countryCodeText.removePrefix(String(delimiterChars).intern()))
    }
}
