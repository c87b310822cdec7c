/*
 * Renders the AML regulatory form screen as a navigation destination, handing it the shared
 * navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.amlform.AmlRegulatoryFormScreen

class NavRegulatoryFormContent(private val navController: RbNavHostController) {

    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // No dark-mode flag is passed here, unlike the certification destination.
        AmlRegulatoryFormScreen(navController)
    }
}
