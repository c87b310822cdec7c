/*
 * Binds one country and the current selection list into a no-argument click action.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import com.evnorix.rbcz.data.mch.model.Country

internal class CountrySelectAction(
    private val onSelect: (Country, Boolean) -> Unit,
    private val country: Country,
    private val selected: List<Country>
) : () -> Unit {
    /**
     * The flag is true when the country is already selected; for example, tapping a selected
     * country reports true, which the toggle action treats as a removal.
     */
    fun select() = onSelect(country, country in selected)

    override fun invoke() = select()
}
