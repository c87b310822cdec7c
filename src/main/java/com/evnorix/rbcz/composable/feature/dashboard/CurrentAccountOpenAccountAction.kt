/*
 * Wraps navigation to one widget's account detail screen as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData

internal class CurrentAccountOpenAccountAction(
    private val navController: NavHostController,
    private val widgetData: CurrentAccountWidgetData
) : () -> Unit {

    override fun invoke() {
        // The account is read from widgetData only when invoked, so building the action does no
        // navigation.
        navigateToAccountDetail(navController, widgetData.account)
    }
}
