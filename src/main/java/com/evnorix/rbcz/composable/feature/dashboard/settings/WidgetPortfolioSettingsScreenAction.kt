/*
 * A shared no-op action: invoking the single companion instance does nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal class WidgetPortfolioSettingsScreenAction {

    operator fun invoke() {
        // do nothing!
    }

    companion object {
        val instance = WidgetPortfolioSettingsScreenAction()
    }
}
