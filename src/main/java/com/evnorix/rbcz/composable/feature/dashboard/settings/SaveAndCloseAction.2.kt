package com.evnorix.rbcz.composable.feature.dashboard.settings

/**
 * Wraps a callback as a function object; every invoke calls saveAndClose once.
 */
private class SaveAndCloseAction(
    private val saveAndClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        saveAndClose()
    }
}
