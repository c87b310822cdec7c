/*
 * Leaves the click to pay flow and opens the client contacts menu, popping that graph before
 * navigating.
 */
package com.evnorix.rbcz.composable.activity

import com.garmeren.mobrix.clicktopay.popClickToPayGraph
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class NavigateToClientContactsMenu(
    private val navController: RbNavHostController,
) {
    operator fun invoke() {
        popClickToPayGraph(navController) // Pops the click to pay back stack

        // Runs after the pop, so the menu route goes onto the reduced back stack.
        navController.navigate(NavigationScreen.ClientContactsMenu.instance.route)
    }
}
