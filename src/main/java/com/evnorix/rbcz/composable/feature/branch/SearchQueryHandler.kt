/*
 * Forwards search text to the view model, turning a null query into an empty string.
 */
package com.evnorix.rbcz.composable.feature.branch

internal class SearchQueryHandler(
    private val viewModel: BranchesViewModel,
) : (String?) -> Unit {
    override fun invoke(query: String?) {
        viewModel.onSearch(query ?: "")
    }
}
