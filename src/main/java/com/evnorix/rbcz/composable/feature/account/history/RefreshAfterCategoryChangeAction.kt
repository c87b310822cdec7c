/*
 * Turns refreshAfterCategoryChanged into a no-argument callback that always passes true.
 */
package com.evnorix.rbcz.composable.feature.account.history

class RefreshAfterCategoryChangeAction(
    private val refreshAfterCategoryChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        refreshAfterCategoryChanged(true)
    }
}
