/*
 * Adapts a Boolean refresh callback into a no-argument action that always passes true.
 */
package com.evnorix.rbcz.composable.feature.account

class RefreshAfterCategoryChangedAction(
    private val refreshAfterCategoryChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        refreshAfterCategoryChanged.invoke(true)
    }
}
