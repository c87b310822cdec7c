/*
 * A no-argument callback that navigates the held NavHostController to the client contacts menu
 * screen through the navigateTo extension helper.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

internal class OpenClientContactsAction(
    private val navController: NavHostController,
): () -> Unit {

    override fun invoke() {
    navController.navigateTo(NavigationScreen.ClientContactsMenu)
  }
}
