/*
 * Shows the phone number registration intro screen as a navigation destination. It passes on the
 * navigation controller and a dark-mode flag taken from the State it holds.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationIntroScreen

internal class PhoneNumberRegistrationIntroRoute(
    val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>
) {


    @Composable
    operator fun invoke(
        ctx: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        PhoneNumberRegistrationIntroScreen(
            navController = navController,
            isDarkMode = isDarkMode(isDarkModeState)
        )
    }


}
