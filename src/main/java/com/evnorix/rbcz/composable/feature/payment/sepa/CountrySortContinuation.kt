/*
 * Sorts the country values of a map by localized name using a collator for a fixed locale, and
 * returns them as a new list, or null when the map is null.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.data.mch.model.Country
import java.text.Collator
import java.util.Locale

internal fun sortCountries(response: Map<String, Country>?): List<Country>? {
    // Locale parts for the collator are assembled from character codes
    val languageChars = CharArray(2)
    languageChars[0] = (0xffff963a xor 0xffff9659).toInt().toChar()
    languageChars[1] = (languageChars[0].code xor 0x10).toChar()
    val c = String(languageChars).intern()
    val countryChars = CharArray(2)
    countryChars[1] = (0x40a7 xor 0x40fd).toChar()
    countryChars[0] = (countryChars[1].code xor 0x19).toChar()
    val c2 = String(countryChars).intern()
    val collator = Collator.getInstance(Locale(c, c2))
    // Map keys are dropped, and because sortedWith is stable, names the collator ranks as equal
    // keep the map's iteration order.
    return response?.values?.sortedWith(LocalizedNameComparator<Any?>(collator))
}
