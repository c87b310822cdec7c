/*
 * Draws the row at a lazy-list index as a country item, selected when codes match and marked last
 * when the index equals countries' last index.
 */
package com.evnorix.rbcz.composable.common.dialog.countries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Country

class CountryItemContent(
    private val items: List<Any>,
    private val selectedCountryCode: String?,
    private val countries: List<Country>,
    private val onCountryPicked: (Country) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Unchecked cast: a non-Country entry throws ClassCastException.
        val country: Country = items[index] as Country
        CountryItem(
            country,
            selectedCountryCode == country.code,
            index == countries.lastIndex,
            onCountryPicked
        )
    }
}
