/*
 * Shows the country picker screen as a navigation destination, passing along the controller given
 * at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.common.dialog.countries.CountryPickerScreen

internal class CountryPickerDestination(
    private val navController: RbNavHostController
) {
    /**
     * Both parameters go unused, so only the controller reaches the picker.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        CountryPickerScreen(navController)
    }
}
