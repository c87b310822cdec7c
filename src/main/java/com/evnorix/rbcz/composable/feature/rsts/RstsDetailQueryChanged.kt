/*
 * Passes each query string to the view model's setActiveCategory.
 */
package com.evnorix.rbcz.composable.feature.rsts

class RstsDetailQueryChanged(
    private val viewModel: RstsDetailViewModel
) {
    fun onQueryChanged(query: String) {
        viewModel.setActiveCategory(query)
    }
}
