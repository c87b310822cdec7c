/*
 * Exposes a boolean preference as observable data through the SharedPreferenceLiveData base, with
 * false as the default and a key that blurBalancesKey assembles at run time.
 */
package com.evnorix.rbcz.preference

import android.content.SharedPreferences

class BlurBalancesLiveData(
    private val provider: PreferencesProviderImpl,
    preferences: SharedPreferences
) : PreferencesProviderImpl.SharedPreferenceLiveData<Boolean>(
    sharedPrefs = preferences,
    key = blurBalancesKey(),
    defaultValue = false
) {

    /**
     * Reads from provider.sharedPreferences, not from the preferences handed to the base class,
     * and falls back to defaultValue when the key is absent.
     */
    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return provider.sharedPreferences.getBoolean(key, defaultValue)
    }
}

private fun blurBalancesKey(): String {
    // Builds the 12-character key from one slot seeded by a constant XOR. Every other slot is
    // XORed from a slot already filled, so reordering these lines would read unset chars.
    val cs = CharArray(12)
    cs[9] = (0x20ce xor 0x20ab).toChar()
    cs[1] = (cs[9].code xor 9).toChar()
    cs[11] = (cs[9].code xor 0x16).toChar()
    cs[7] = (cs[1].code xor 8).toChar()
    cs[4] = (cs[11].code xor 0x2c).toChar()
    cs[6] = (cs[4].code xor 0x36).toChar()
    cs[10] = (cs[4].code xor 0x2b).toChar()
    cs[3] = (cs[6].code xor 0x1b).toChar()
    cs[2] = (cs[4].code xor 0x2a).toChar()
    cs[5] = (cs[1].code xor 0x1b).toChar()
    cs[0] = (cs[10].code xor 0x16).toChar()
    cs[8] = (cs[11].code xor 0x14).toChar()
    return String(cs).intern()
}
