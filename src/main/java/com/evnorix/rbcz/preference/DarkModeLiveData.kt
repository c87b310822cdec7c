/*
 * Turns a string preference into observable DarkTheme values through SharedPreferenceLiveData.
 * Unlike the boolean preferences, the caller chooses the default theme, and stored text is mapped
 * back to a theme by fromPrefValue.
 */
package com.evnorix.rbcz.preference

import android.content.SharedPreferences

import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.composable.utils.fromPrefValue

class DarkModeLiveData(
    private val provider: PreferencesProviderImpl,
    preferences: SharedPreferences,
    defaultValue: DarkTheme,
) : PreferencesProviderImpl.SharedPreferenceLiveData<DarkTheme>(
    sharedPrefs = preferences,
    key = darkModeKey(),
    defaultValue = defaultValue
) {

    /**
     * Passes the default theme's prefValue to getString, so an absent key yields the default; the
     * !! throws if getString still returns null.
     */
    override fun readValue(key: String, defaultValue: DarkTheme): DarkTheme {
        val themePrefValue = provider.sharedPreferences
            .getString(key, defaultValue.prefValue)!!
        return fromPrefValue(themePrefValue)
    }

}

internal fun darkModeKey(): String {
    val cs = CharArray(9)
    // Both hex literals exceed the Int range and are typed as Long, so the XOR result is narrowed
    // with toInt before toChar.
    cs[1] = (0xffffd6ed xor 0xffffd68c).toInt().toChar()
    cs[7] = (cs[1].code xor 5).toChar()
    cs[5] = (cs[7].code xor 9).toChar()
    cs[2] = (cs[7].code xor 0x16).toChar()
    cs[3] = (cs[7].code xor 0xf).toChar()
    // XOR with 0 copies slot 7 unchanged into slot 0.
    cs[0] = (cs[7].code xor 0).toChar()
    cs[4] = (cs[0].code xor 0x3b).toChar()
    cs[8] = (cs[0].code xor 1).toChar()
    cs[6] = (cs[3].code xor 4).toChar()
    return String(cs).intern()
}
