/*
 * Click handler that stores the debit card list and the activity's language preferences provider
 * as a DebitCardMultiWidgetData in the shared dashboard holder, then opens the all-products route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.widget.DebitCardMultiWidgetData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.DebitCard

internal class DebitCardSectionAllProductsClick(private val debitCards: List<DebitCard>, private val activityViewModel: UdsActivityViewModel, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Written before navigating so the widget data is already in place when the all-products
        // route opens; it replaces any widget data stored earlier.
        DashboardScreenData.widgetData = DebitCardMultiWidgetData(debitCards, activityViewModel.getLanguagePreferencesProvider())
        navController.navigate(NavigationScreen.AllProducts.route)
    }
}
