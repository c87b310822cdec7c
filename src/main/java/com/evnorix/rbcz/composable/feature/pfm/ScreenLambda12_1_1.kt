package com.evnorix.rbcz.composable.feature.pfm

/**
 * Triggers the refresh after a category change.
 */
private class ScreenLambda12_1_1(
    val refreshAfterCategoryChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Always passes true, so callers of this callback cannot request false.
        refreshAfterCategoryChanged(true)
    }
}
