/*
 * Wraps a NavController as a no-argument function that pops one back-stack entry.
 */
package com.garmeren.mobrix.clicktopay

import androidx.navigation.NavController

class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        this.navController.popBackStack()
    }

}
