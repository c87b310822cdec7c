/*
 * Click handler on the personal form that moves to the regulatory form screen without passing any
 * arguments.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

private class AmlPersonalFormNavigateRegulatory(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateTo(NavigationScreen.AmlRegulatoryForm)
    }
}
