package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.AddressSeparator
import com.evnorix.rbcz.util.join

class DebitCardContactAddress(
    val street: String?,
    val postalCode: String?,
    val city: String?,
    private val countryCode: String?,
    val houseNumber: String?
) {
    // Street line, postal code/city line, then the localized country name (empty when unknown).
    fun getThreeLineFormattedAddress(countries: Map<String, Country>?): String {
        // A null map, or a country code missing from it, gives an empty country name rather than
        // failing.
        val countryName = countries?.get(countryCode)?.localizedName.orEmpty()
        return buildString {
            val separator = AddressSeparator.LineBreak
            // The first two parts end with this separator, so each of the three parts is on its own
            // line; within a line the values are joined with a space.
            append(
                arrayOf(street, houseNumber).join(lastSeparator = separator)
            )
            append(
                arrayOf(postalCode, city).join(lastSeparator = separator)
            )
            append(countryName)
        }
    }
}
