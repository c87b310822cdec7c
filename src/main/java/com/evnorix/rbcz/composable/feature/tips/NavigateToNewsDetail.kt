/*
 * Callback that first records News as the shared selected detail type, then navigates to the tips
 * detail route.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

class NavigateToNewsDetail(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        TipsScreenData.selectedType = TipsDetailType.News
        navController.navigate(NavigationScreen.TipsDetail.instance.route)
    }
}
