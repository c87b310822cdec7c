/*
 * Wraps navigation to one widget's account detail screen as a no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData

internal class CurrentAccountOpenAccountDetailAction(
    private val navController: NavHostController,
    private val widgetData: CurrentAccountWidgetData
) : () -> Unit {

    override fun invoke() {
        // Goes to the same destination as CurrentAccountOpenAccountAction, given the same
        // controller and widget data.
        navigateToAccountDetail(navController, widgetData.account)
    }
}
