/*
 * Records new filter selections in the view model, then reloads both the map points and the user's
 * nearest branches.
 */
package com.evnorix.rbcz.composable.feature.branch

internal class FiltersApplier(
    private val viewModel: BranchesViewModel,
) : (Set<String>, Set<String>) -> Unit {
    fun applyFilters(filters: Set<String>, filterValues: Set<String>) {
        // This runs before both loads so they start after the filter change is recorded.
        viewModel.onFiltersChanged(filters, filterValues)

        viewModel.loadPoiObjects()
        viewModel.loadUserNearestBranches()
    }

    override fun invoke(filters: Set<String>, filterValues: Set<String>) {
        applyFilters(filters, filterValues)
    }
}
