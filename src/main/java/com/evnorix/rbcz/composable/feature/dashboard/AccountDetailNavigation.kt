/*
 * Zero-argument callback that opens account detail for the widget's account, reading
 * widgetData.account at each call rather than fixing it at construction.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData

internal class AccountDetailNavigation (
    private val navController: NavHostController,
    private val widgetData: CurrentAccountWidgetData
) : Function0<Unit> {

    override fun invoke() {
        navigateToAccountDetail(navController, widgetData.account)
    }
}
