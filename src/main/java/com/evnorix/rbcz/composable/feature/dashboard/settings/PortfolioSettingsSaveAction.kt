/*
 * Wraps a save-and-close callback as a function value, calling it unchanged.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

class PortfolioSettingsSaveAction(private val saveAndClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        saveAndClose()
    }
}
