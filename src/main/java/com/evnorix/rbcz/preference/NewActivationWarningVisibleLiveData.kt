/*
 * Publishes a boolean preference through SharedPreferenceLiveData. Unlike the blur flags, its
 * default is true, so the value counts as visible until false is stored under the key built by
 * newActivationWarningVisibleKey.
 */
package com.evnorix.rbcz.preference

import android.content.SharedPreferences

class NewActivationWarningVisibleLiveData(
    private val provider: PreferencesProviderImpl,
    preferences: SharedPreferences
) : PreferencesProviderImpl.SharedPreferenceLiveData<Boolean>(
    sharedPrefs = preferences,
    key = newActivationWarningVisibleKey(),
    defaultValue = true
) {

    /**
     * Reads through provider.sharedPreferences and returns true when nothing is stored.
     */
    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return provider.sharedPreferences.getBoolean(key, defaultValue)
    }
}

private fun newActivationWarningVisibleKey(): String {
    // Builds a 25-character key: slot 12 is seeded from a constant XOR, and each remaining slot is
    // derived by XOR from one that was assigned on an earlier line. Moving any line ahead of its
    // source would read an unset char, so the order must stay as written.
    val cs = CharArray(25)
    cs[12] = (0xd35 xor 0xd54).toChar()
    cs[2] = (cs[12].code xor 0x3e).toChar()
    cs[10] = (cs[2].code xor 0x36).toChar()
    cs[11] = (cs[10].code xor 0x1f).toChar()
    cs[5] = (cs[2].code xor 0x28).toChar()
    cs[18] = (cs[12].code xor 4).toChar()
    cs[21] = (cs[10].code xor 0xb).toChar()
    cs[7] = (cs[11].code xor 0x17).toChar()
    cs[15] = (cs[12].code xor 0xe).toChar()
    cs[22] = (cs[18].code xor 9).toChar()
    cs[19] = (cs[2].code xor 0x31).toChar()
    cs[3] = (cs[21].code xor 0xc).toChar()
    cs[16] = (cs[7].code xor 0xf).toChar()
    cs[9] = (cs[2].code xor 0x2b).toChar()
    cs[17] = (cs[22].code xor 0x33).toChar()
    cs[0] = (cs[5].code xor 0x1e).toChar()
    cs[1] = (cs[15].code xor 0x1c).toChar()
    cs[13] = (cs[19].code xor 0x1a).toChar()
    cs[20] = (cs[10].code xor 8).toChar()
    cs[14] = (cs[7].code xor 8).toChar()
    cs[23] = (cs[15].code xor 0xa).toChar()
    cs[8] = (cs[0].code xor 0xa).toChar()
    cs[6] = (cs[20].code xor 0x3e).toChar()
    cs[4] = (cs[14].code xor 0xc).toChar()
    cs[24] = (cs[5].code xor 0x13).toChar()
    return String(cs).intern()
}
