/*
 * Builds a no-argument action that asks the given map view model to refresh.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object RbClubMapRefreshAction {
    operator fun invoke(
        viewModel: RbClubMapViewModel
    ): () -> Unit {
        return {
            viewModel.refreshMap()
        }
    }
}
