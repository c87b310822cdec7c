/*
 * Holds a navController and, whenever invoke is composed for a navigation destination, shows
 * SetCurrencyFolderScreen with that controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.currencyfolder.SetCurrencyFolderScreen

internal class UdsActivityScreenLambda128(private val navController: RbNavHostController) {

    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SetCurrencyFolderScreen(navController)
    }
}
