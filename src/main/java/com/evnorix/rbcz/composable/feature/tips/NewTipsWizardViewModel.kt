/*
 * Writes one fixed key-value pair into the injected PreferencesProvider each time this Hilt view
 * model is created. Both strings are built in character arrays: one seed character is computed
 * first, and every other position is XORed from a position already filled, so the order of
 * assignments forms a dependency chain.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewTipsWizardViewModel @Inject constructor(
    private val preferencesProvider: PreferencesProvider,
) : ViewModel() {

    /**
     * Runs once per instance, during construction.
     */
    init {
        applyPreferenceDefaults()
    }

    private fun applyPreferenceDefaults() {
        // Key and value are assembled at runtime from encoded characters
        val keyChars = CharArray(6)
        // This is the seed, and later lines read indices 4, 0 and 2, so each must be set before it
        // is used.
        keyChars[4] = (0xffffc758 xor 0xffffc73d).toInt().toChar()
        keyChars[0] = (keyChars[4].code xor 0x11).toChar()
        keyChars[1] = (keyChars[4].code xor 0).toChar()
        keyChars[2] = (keyChars[0].code xor 0x15).toChar()
        keyChars[5] = (keyChars[2].code xor 0x13).toChar()
        keyChars[3] = (keyChars[2].code xor 0x12).toChar()
        val key = String(keyChars).intern()

        val valueChars = CharArray(8)
        // This is the seed for the value, and reordering the lines below would XOR against an
        // unset zero char.
        valueChars[5] = (0x4f59 xor 0x4f0b).toChar()
        valueChars[1] = (valueChars[5].code xor 0x67).toChar()
        valueChars[0] = (valueChars[5].code xor 0x60).toChar()
        valueChars[3] = (valueChars[1].code xor 0).toChar()
        valueChars[2] = (valueChars[5].code xor 0x62).toChar()
        valueChars[7] = (valueChars[3].code xor 0x79).toChar()
        valueChars[4] = (valueChars[2].code xor 0x1d).toChar()
        valueChars[6] = (valueChars[3].code xor 0x70).toChar()
        val value = String(valueChars).intern()

        preferencesProvider.storeKeyValue(key, value)
    }
}
