/*
 * Resolves the app's language code, locale and country from a stored preference, and falls back to
 * the system locale when no preference is stored. getLanguage is the root: getLocale, getCountry
 * and initialize all start from its result. Each two-letter code that the methods compare against
 * is assembled at runtime from XORed character constants instead of being written as a literal.
 * When no preference exists, the derived code is written back, so later calls read the stored
 * value directly.
 */
package com.evnorix.rbcz.preference

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.util.LanguageSwitcher
import java.util.Locale

class LanguagePreferencesProviderImpl(private val preferencesProvider: PreferencesProvider) : LanguagePreferencesProvider {

    /**
     * Codes are checked in a fixed order: a default code first, then a second code, then a third
     * code that keeps the default, and finally a fourth code that covers any other locale.
     */
    override fun getLanguage(): String {
            var currentLang = preferencesProvider.language
            if (currentLang == null) {
                // Reads the device-wide configuration instead of the app's own resources and takes
                // the first preferred locale. If that locale is null, the default code is kept.
                val currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                val defaultChars = CharArray(2)
                defaultChars[1] = (0xffffc176.toInt() xor 0xffffc105.toInt()).toChar()
                defaultChars[0] = (defaultChars[1].code xor 0x10).toChar()
                currentLang = String(defaultChars).intern()
                if (currentLocale != null) {
                    val currentLocaleString = currentLocale.language
                    // Matching uses contains on the locale's language, not equality. A locale
                    // language that contains the default code keeps the default code.
                    if (!currentLocaleString.contains(currentLang)) {
                        val secondChars = CharArray(2)
                        secondChars[0] = (0x4305 xor 0x4370).toChar()
                        secondChars[1] = (secondChars[0].code xor 0x1e).toChar()
                        val secondLang = String(secondChars).intern()
                        // A locale containing the second code switches the result to that code.
                        if (currentLocaleString.contains(secondLang)) {
                            currentLang = secondLang
                        } else {
                            // A locale matching this value keeps the default language
                            val keepDefaultChars = CharArray(2)
                            keepDefaultChars[0] = (0xffffce36.toInt() xor 0xffffce45.toInt()).toChar()
                            keepDefaultChars[1] = (keepDefaultChars[0].code xor 0x18).toChar()
                            // Only a locale that contains none of the three checked codes falls
                            // through to the fourth code.
                            if (!currentLocaleString.contains(String(keepDefaultChars).intern())) {
                                val otherChars = CharArray(2)
                                otherChars[0] = (0x4656 xor 0x4633).toChar()
                                otherChars[1] = (otherChars[0].code xor 0xb).toChar()
                                currentLang = String(otherChars).intern()
                            }
                        }
                    }
                }
                // Persisting here means the system locale is consulted only while no preference is
                // stored. Later calls return the stored code until the preference changes.
                preferencesProvider.setLanguage(currentLang)
            }
            return currentLang
        }

    /**
     * Maps the language code to a Locale with a fixed country. Two codes get their own country,
     * and every other code maps to one fallback language-country pair, so an unknown stored code
     * never appears in the returned Locale.
     */
    override fun getLocale(): Locale {
            val lang = getLanguage()
            val firstChars = CharArray(2)
            firstChars[0] = (0x50ac xor 0x50cf).toChar()
            firstChars[1] = (firstChars[0].code xor 0x10).toChar()
            val firstLang = String(firstChars).intern()
            val result: Locale
            // Kotlin's == compares string contents, so this match does not depend on the strings
            // being interned.
            if (lang == firstLang) {
                val firstCountryChars = CharArray(2)
                firstCountryChars[0] = (0x7017 xor 0x7054).toChar()
                firstCountryChars[1] = (firstCountryChars[0].code xor 0x19).toChar()
                result = Locale(firstLang, String(firstCountryChars).intern())
            } else {
                val secondChars = CharArray(2)
                secondChars[0] = (0xffffbe77.toInt() xor 0xffffbe02.toInt()).toChar()
                secondChars[1] = (secondChars[0].code xor 0x1e).toChar()
                val secondLang = String(secondChars).intern()
                if (lang == secondLang) {
                    val secondCountryChars = CharArray(2)
                    secondCountryChars[0] = (0xcdb xor 0xc8e).toChar()
                    secondCountryChars[1] = (secondCountryChars[0].code xor 0x14).toChar()
                    result = Locale(secondLang, String(secondCountryChars).intern())
                } else {
                    val defaultLangChars = CharArray(2)
                    defaultLangChars[0] = (0xffffc24d.toInt() xor 0xffffc228.toInt()).toChar()
                    defaultLangChars[1] = (defaultLangChars[0].code xor 0xb).toChar()
                    val defaultCountryChars = CharArray(2)
                    defaultCountryChars[0] = (0x786 xor 0x7c3).toChar()
                    defaultCountryChars[1] = (defaultCountryChars[0].code xor 0xb).toChar()
                    result = Locale(String(defaultLangChars).intern(), String(defaultCountryChars).intern())
                }
            }
            return result
        }

    /**
     * Returns the language code as the country, except that one specific code is swapped for
     * another; all other codes pass through unchanged.
     */
    override fun getCountry() : String{
        var country = getLanguage()
        val matchChars = CharArray(2)
        matchChars[0] = (0x3c3a xor 0x3c4f).toChar()
        matchChars[1] = (matchChars[0].code xor 0x1e).toChar()
        if (country == String(matchChars).intern()) {
            val replacementChars = CharArray(2)
            replacementChars[0] = (0x6ab6 xor 0x6ad3).toChar()
            replacementChars[1] = (replacementChars[0].code xor 0xb).toChar()
            country = String(replacementChars).intern()
        }
        return country
    }

    /**
     * Goes through getLanguage, so on a first run this call also stores the derived default as the
     * language preference.
     */
    override fun initialize(context: Context) {
        LanguageSwitcher.languageOverride = getLanguage()
        LanguageSwitcher.applyLanguage(context)
    }
}
