/*
 * Wraps a supplied save-and-close function as a callback that calls it on each invocation.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private class SaveAndCloseAction(
    private val saveAndClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        saveAndClose()
    }
}
