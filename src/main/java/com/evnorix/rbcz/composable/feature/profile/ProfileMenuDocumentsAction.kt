/*
 * Wraps navigation to NavigationScreen.DocumentsList in a plain () -> Unit callback.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

class ProfileMenuDocumentsAction(private val navController: NavHostController) : () -> Unit {

    /**
     * Each call passes DocumentsList to the navigateTo extension on the controller given at
     * construction.
     */
    override fun invoke() {
        navController.navigateTo(NavigationScreen.DocumentsList)
    }
}
