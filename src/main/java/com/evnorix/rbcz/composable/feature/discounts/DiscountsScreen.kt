package com.evnorix.rbcz.composable.feature.discounts

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.rbclub.RbClubScreen

/**
 * The client's discounts: the offers of the bank's club, shown in the theme of the system.
 */
@Composable
fun DiscountsScreen(navController: NavHostController) {
    RbClubScreen(navController, isDarkMode = isSystemInDarkTheme())
}
