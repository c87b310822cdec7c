/*
 * Opens the settings screen that matches a dashboard item's category when it is invoked. Each of
 * the four handled categories maps to its own route on the given NavHostController. The item must
 * be a SettableItem.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.dashboard.settings.DashboardSettingsViewModel.DashboardSettingsListItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.DashboardSettings

internal class NavigateToItemSettingsAction(
    private val item: DashboardSettingsListItem,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Any item that is not a SettableItem makes this cast throw. Any category other than the
        // four below reaches else, which does nothing: no navigation happens.
        when ((item as DashboardSettingsListItem.SettableItem).category) {
            DashboardSettings.ItemCategory.CURRENT_ACCOUNT -> navController.navigate(
                NavigationScreen.WidgetCurrentAccountSettings.route
            )
            DashboardSettings.ItemCategory.SAVING_ACCOUNT -> navController.navigate(
                NavigationScreen.WidgetSavingAccountSettings.route
            )
            DashboardSettings.ItemCategory.INVESTMENTS -> navController.navigate(
                NavigationScreen.WidgetPortfolioSettings.route
            )
            DashboardSettings.ItemCategory.CREDIT_CARD -> navController.navigate(
                NavigationScreen.WidgetCreditCardSettings.route
            )
            else -> {}
        }
    }
}
