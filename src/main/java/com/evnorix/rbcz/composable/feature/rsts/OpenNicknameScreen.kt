/*
 * Click handler that navigates the given NavHostController to the product nickname change route.
 * It passes no arguments.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenNicknameScreen(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavigationScreen.ProductChangeNickname.route)
    }
}
