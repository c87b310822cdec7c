/*
 * Shows the PIN activation intro step of onboarding by passing fixed string resources and a
 * theme-dependent picture to the shared OnboardingStatusScreen. Its button opens the OnboardingPin
 * route and pops the OnboardingPinStatus route inclusively, so Back on the PIN screen does not
 * return to this intro.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun OnboardingPinStatusScreen(navController: NavHostController, isDarkMode: Boolean) {
    OnboardingStatusScreen(
        navController = navController,
        titleResId = R.string.onb_mt_activation_title,
        headingResId = R.string.onb_mt_activation_intro_heading,
        imageResId = if (isDarkMode) R.drawable.onb_pin_dark else R.drawable.onb_pin_light,
        textResIds = listOf(R.string.onb_mt_activation_intro_text),
        buttonResId = R.string.onb_mt_activation_intro_button,
        onButtonClick = {
            navController.navigate(
                route = NavigationScreen.OnboardingPin.instance.route,
                navOptions = NavOptions.Builder()
                    // Drop this status screen from the back stack when opening the PIN screen
                    .setPopUpTo(NavigationScreen.OnboardingPinStatus.instance.route, true)
                    .build()
            )
        }
    )
}
