/*
 * Switches the JVM default locale and a Context's resource configuration to the language code in
 * languageOverride. applyLanguage skips the work when the default language already equals the
 * override; otherwise updateLocale builds a Locale, optionally with a country part split off the
 * code, and applies it. currentLanguage is kept between calls, so a later empty override restores
 * the language saved before the first switch.
 */
package com.evnorix.rbcz.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object LanguageSwitcher {

    /**
     * Must be assigned before applyLanguage runs, because reading an unset lateinit property
     * throws. An empty string asks to return to the saved language.
     */
    lateinit var languageOverride: String

    /**
     * Holds the default language saved before the first switch. Empty means nothing is saved, and
     * it is cleared again once that language is restored.
     */
    private var currentLanguage = ""

    /**
     * Wendet die gewählte Sprache auf den übergebenen Kontext an, falls sie
     * nicht der aktuellen Standardsprache entspricht. Liefert den gewählten
     * Sprachcode zurück.
     */
    @JvmStatic
    fun applyLanguage(context: Context): String {
        val language = languageOverride
        // For example, with override "de" and default "de", the method returns without touching
        // the context.
        if (!isCurrentLanguage()) {
            updateLocale(context, language)
        }
        return language
    }

    /** Liefert `true`, wenn die Standardsprache der gewählten Sprache entspricht. */
    private fun isCurrentLanguage(): Boolean {
        return languageOverride == Locale.getDefault().language
    }

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    private fun updateLocale(context: Context, language: String) {
        DebugLog.verbose(String(logPrefixChars(1866880466 - 1658506586 - 61)).intern() + language)

        // For example, a first switch to "de" while the default is "en" saves "en" here.
        if (currentLanguage == "" && language.isNotEmpty()) {
            currentLanguage = Locale.getDefault().language
        }
        // Returns only when nothing is saved and the requested code is also empty.
        if (currentLanguage == "" && currentLanguage == language) {
            return
        }

        // Bei leerer Sprache wird die zuvor gemerkte Sprache verwendet
        var newLanguage = language
        // Continuing the example, a later override "" finds "en" saved, applies it and clears the
        // slot.
        if (currentLanguage.isNotEmpty() && language == "") {
            newLanguage = currentLanguage
            currentLanguage = ""
        }

        var loc = Locale(newLanguage)
        val splitLang = String(delimiterChars((0x38634fe7 xor 0x2dbafb03) + 107)).intern()
        if (newLanguage.contains(splitLang)) {
            // Only the first two pieces are used, and any further pieces are ignored.
            val parts = newLanguage.split(splitLang).toTypedArray()
            if (parts.size > 1) {
                val pattern = String(patternChars(883940018 - -434596798 + 26)).intern()
                if (parts[1].startsWith(pattern)) {
                    // Regex.replace removes every match in the country part, not only the leading
                    // one.
                    parts[1] = Regex(pattern).replace(parts[1], "")
                }
                loc = Locale(parts[0], parts[1])
            }
        }

        // This changes the JVM-wide default, so isCurrentLanguage compares against the new
        // language on the next call.
        Locale.setDefault(loc)

        val config = Configuration(context.resources.configuration)
        config.setLocales(LocaleList(loc))
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    // Die folgenden Zeichenfolgen werden zur Laufzeit aus dem Schlüssel berechnet.

    private fun logPrefixChars(key: Int): CharArray {
        // Only cs[4] comes straight from the key. Every other char is XORed from one set earlier,
        // so reordering these lines changes the result.
        val cs = CharArray(20)
        cs[4] = (0xffff8858.toInt() xor key).toChar()
        cs[18] = (cs[4].code xor 0x59).toChar()
        cs[1] = (cs[18].code xor 0x4d).toChar()
        cs[14] = (cs[1].code xor 2).toChar()
        cs[6] = (cs[18].code xor 0x53).toChar()
        cs[2] = (cs[4].code xor 0xa).toChar()
        cs[13] = (cs[1].code xor 0x10).toChar()
        cs[3] = (cs[2].code xor 0x1d).toChar()
        cs[5] = (cs[4].code xor 0xb).toChar()
        cs[10] = (cs[2].code xor 5).toChar()
        cs[15] = (cs[2].code xor 8).toChar()
        cs[17] = (cs[6].code xor 0xc).toChar()
        cs[11] = (cs[15].code xor 0).toChar()
        cs[16] = (cs[1].code xor 0x10).toChar()
        cs[0] = (cs[6].code xor 0x3a).toChar()
        cs[9] = (cs[4].code xor 0x43).toChar()
        cs[8] = (cs[6].code xor 0xe).toChar()
        cs[7] = (cs[3].code xor 0x1a).toChar()
        cs[12] = (cs[14].code xor 0x1b).toChar()
        cs[19] = (cs[15].code xor 0x41).toChar()
        return cs
    }

    /**
     * Returns a single char computed from the key on each call.
     */
    private fun delimiterChars(key: Int): CharArray {
        return charArrayOf((0xffffb562.toInt() xor key).toChar())
    }

    private fun patternChars(key: Int): CharArray {
        return charArrayOf((0x46f8 xor key).toChar())
    }
}
