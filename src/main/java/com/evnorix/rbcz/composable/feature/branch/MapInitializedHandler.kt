/*
 * Zero-argument callback that forwards map initialization to the view model's onMapInitialized.
 */
package com.evnorix.rbcz.composable.feature.branch

internal class MapInitializedHandler(
    private val viewModel: BranchesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onMapInitialized()
    }
}
