/*
 * Adds a country to an observable selection list or removes it, so Compose recomposes anything
 * reading that list.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.evnorix.rbcz.data.mch.model.Country

internal class CountryToggleAction(private val selectedAnswer: SnapshotStateList<Country>) : (Country, Boolean) -> Unit {
    fun toggleSelection(country: Country, removed: Boolean) {
        // True removes the first matching entry. False appends with no duplicate check, so adding
        // a country already present lists it twice.
        if (removed) selectedAnswer.remove(country) else selectedAnswer.add(country)
    }

    override fun invoke(country: Country, removed: Boolean) = toggleSelection(country, removed)
}
