/*
 * Callback that navigates to the tips detail route; unlike the news variant, it leaves
 * TipsScreenData.selectedType as it was.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

class NavigateToTipsDetail(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationScreen.TipsDetail.instance.route)
    }
}
