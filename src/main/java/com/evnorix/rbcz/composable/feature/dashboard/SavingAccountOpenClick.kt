/*
 * Click handler, usable as a plain () -> Unit, that opens the detail screen of the saving account
 * held in the dashboard item's widget data.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData

class SavingAccountOpenClick(
    private val navController: NavHostController,
    private val item: DashboardItem,
) : () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        // Throws ClassCastException when item.data is not SavingAccountWidgetData.
        navigateToAccountDetail(navController, (item.data as SavingAccountWidgetData).account)
    }
}
