/*
 * A no-argument callback that opens the profile client number screen by passing that screen's
 * route string straight to NavHostController.navigate.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenProfileClientNumberAction(
    private val navController: NavHostController,
): () -> Unit {

    override fun invoke() {
    navController.navigate(NavigationScreen.ProfileClientNumber.route)
  }
}
