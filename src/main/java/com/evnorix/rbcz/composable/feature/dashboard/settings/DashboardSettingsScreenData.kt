/*
 * Keeps the dashboard settings screen's widget data and show flags in one process-wide singleton.
 * Callers read them through public getters. Apart from hasPortfolios, they change only through
 * updateSettings, which replaces the widget data and all four shown flags in one call. It also
 * sets hasPortfolios to false for a null or empty portfolio list, overwriting any value set from
 * outside.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData

object DashboardSettingsScreenData {
    // Widget visibility settings
    var isWidgetsVisible: Boolean = true
        private set

    var isSavingAccountShown = false
        private set

    var isCurrentAccountShown = false
        private set

    var isPortfolioShown = false
        private set

    // Whether the user has any portfolios
    var hasPortfolios = false

    var isCreditCardShown = false
        private set

    // Widget configuration data
    var widgetSettings: WidgetSettingsData = WidgetSettingsData()
        private set

    // Update widget settings data
    fun updateSettings(
        currentAccountData: CurrentAccountWidgetData?,
        savingAccountData: SavingAccountWidgetData?,
        portfolioData: List<PortfolioWidgetData>?,
        creditCardData: List<CreditCardWidgetData>?,
        isCurrentAccountShown: Boolean,
        isSavingAccountShown: Boolean,
        isPortfolioShown: Boolean,
        isCreditCardShown: Boolean
    ) {
        // A new WidgetSettingsData is built on each call, so passing null for a widget leaves that
        // widget's data null.
        widgetSettings = WidgetSettingsData(
            currentAccount = currentAccountData,
            savingAccount = savingAccountData,
            portfolios = portfolioData,
            creditCards = creditCardData,
        )
        this.isCurrentAccountShown = isCurrentAccountShown
        this.isSavingAccountShown = isSavingAccountShown
        this.isPortfolioShown = isPortfolioShown
        this.isCreditCardShown = isCreditCardShown
        // Update hasPortfolios based on actual portfolio data
        this.hasPortfolios = !portfolioData.isNullOrEmpty()
    }
}
