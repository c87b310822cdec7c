/*
 * Renders one row of a country list as a countryOption, marking it selected when the selected list
 * contains the item.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorix.rbcz.data.mch.model.Country

@Composable
fun CountryItemContent(scope: LazyItemScope, index: Int, items: List<Country>,
        selected: List<Country>, countries: List<Country>, onSelect: (Country, List<Country>) -> Unit)
{
    val item = items[index]
    countryOption(
        selected = selected.contains(item),
        item.localizedName,
        withDivider = index != countries.lastIndex,
        onClick = { onSelect(item, selected) }
    )
}
