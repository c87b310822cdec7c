/*
 * Callback that marks the filter visible in the view model.
 */
package com.evnorix.rbcz.composable.feature.rsts

class RstsDetailOpenFilter(
    private val viewModel: RstsDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setFilterVisible(true)
    }
}
