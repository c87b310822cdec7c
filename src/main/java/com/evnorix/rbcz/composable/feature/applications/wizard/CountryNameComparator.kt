/*
 * Orders countries by their localized names, so all collation rules come from the supplied string
 * comparator.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import com.evnorix.rbcz.data.mch.model.Country

class CountryNameComparator(
    private val comparator: Comparator<String>
) : Comparator<Country> {
    override fun compare(lhs: Country, rhs: Country): Int = comparator.compare(lhs.localizedName, rhs.localizedName)
}
