/*
 * Sorts the country catalog by localized name using a locale-aware Collator rather than plain
 * string order.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.data.mch.model.Country
import java.text.Collator
import java.util.Locale

/**
 * Map keys are dropped; a null map yields null, and an empty map yields an empty list.
 */
internal fun sortCountriesByName(response: Map<String, Country>?): List<Country>? {
    val languageChars = CharArray(2)
    languageChars[1] = (0x628c xor 0x62ff).toChar()
    languageChars[0] = (languageChars[1].code xor 0x10).toChar()
    val language = String(languageChars).intern()
    val countryChars = CharArray(2)
    countryChars[0] = (0xffffc0e5.toInt() xor 0xffffc0a6.toInt()).toChar()
    countryChars[1] = (countryChars[0].code xor 0x19).toChar()
    val country = String(countryChars).intern()
    // The locale's language and country codes are built above, one character at a time.
    return Collator.getInstance(Locale(language, country))
        .run {
            response?.values?.sortedWith { c1, c2 ->
                compare(c1.localizedName, c2.localizedName)
            }
        }
}
