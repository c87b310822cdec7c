/*
 * Publishes a boolean preference, false by default, as observable data via
 * SharedPreferenceLiveData. Its key is produced by blurTemporaryDisableKey, which must run to
 * completion before the base class can watch or read that key.
 */
package com.evnorix.rbcz.preference

import android.content.SharedPreferences

class BlurTemporaryDisableLiveData(
    private val provider: PreferencesProviderImpl,
    preferences: SharedPreferences
) : PreferencesProviderImpl.SharedPreferenceLiveData<Boolean>(
    sharedPrefs = preferences,
    key = blurTemporaryDisableKey(),
    defaultValue = false
) {

    /**
     * Looks the value up in provider.sharedPreferences with the same key and default the base
     * class was built with.
     */
    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return provider.sharedPreferences.getBoolean(key, defaultValue)
    }
}

private fun blurTemporaryDisableKey(): String {
    // Fills 22 slots: slot 16 comes from a constant XOR and each later line XORs a slot that an
    // earlier line set, so the sequence depends on its order. intern returns the pooled instance
    // of the result.
    val cs = CharArray(22)
    cs[16] = (0x4f40 xor 0x4f29).toChar()
    cs[9] = (cs[16].code xor 6).toChar()
    cs[0] = (cs[16].code xor 0xb).toChar()
    cs[20] = (cs[9].code xor 3).toChar()
    cs[6] = (cs[0].code xor 7).toChar()
    cs[18] = (cs[16].code xor 8).toChar()
    cs[11] = (cs[9].code xor 0xe).toChar()
    cs[4] = (cs[6].code xor 0x3a).toChar()
    cs[8] = (cs[18].code xor 0x11).toChar()
    cs[21] = (cs[4].code xor 0x3a).toChar()
    cs[2] = (cs[11].code xor 0x14).toChar()
    cs[14] = (cs[6].code xor 0x3a).toChar()
    cs[19] = (cs[21].code xor 7).toChar()
    cs[13] = (cs[0].code xor 0x1b).toChar()
    cs[1] = (cs[2].code xor 0x19).toChar()
    cs[10] = (cs[0].code xor 0x10).toChar()
    cs[17] = (cs[10].code xor 1).toChar()
    cs[7] = (cs[11].code xor 0xc).toChar()
    cs[5] = (cs[17].code xor 7).toChar()
    cs[15] = (cs[10].code xor 0x16).toChar()
    cs[12] = (cs[13].code xor 0xb).toChar()
    cs[3] = (cs[9].code xor 0x1d).toChar()
    return String(cs).intern()
}
