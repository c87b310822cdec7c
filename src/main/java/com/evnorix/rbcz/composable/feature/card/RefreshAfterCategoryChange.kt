/*
 * Requests a refresh after a category change by calling the callback with true.
 */
package com.evnorix.rbcz.composable.feature.card

internal class RefreshAfterCategoryChange(
    private val refreshAfterCategoryChanged: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        refreshAfterCategoryChanged(true)
    }
}
