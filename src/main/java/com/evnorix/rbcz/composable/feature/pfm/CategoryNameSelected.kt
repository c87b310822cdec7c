/*
 * Saves the search text and chosen month in shared screen data, then navigates.
 */
package com.evnorix.rbcz.composable.feature.pfm

internal class CategoryNameSelected(
    private val selectedMonth: MonthChip?,
    private val onNavigateToCategory: () -> Unit
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        PfmScreenData.searchText = searchText
        PfmScreenData.startDate = selectedMonth?.month
        // Navigation comes last, so both values are already set.
        onNavigateToCategory()
    }
}
