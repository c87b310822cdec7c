/*
 * Holds two ready-made composable lambdas that show the onboarding status screen in its cancelled
 * state, one with the light warning icon and one with the dark one.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsOnboardingStatusScreen {
    val cancelledLightLambda =
        @Composable {
            // Each call remembers its own nav controller inside this composition, so it is not
            // linked to any other navigation graph, and the secondary button does nothing.
            OnboardingStatusScreen(
                rememberNavController(),
                titleResourceId = R.string.onb_state_cancelled_heading,
                iconResourceId = R.drawable.onb_warning_light,
                closeButtonTitleResourceId = R.string.onb_state_cancelled_button_close,
                onSecondaryButtonClicked = {},
            )
        }

    /**
     * Differs from the light lambda only in the drawable; the heading and close-button strings are
     * the same resources.
     */
    val cancelledDarkLambda =
        @Composable {
            OnboardingStatusScreen(
                rememberNavController(),
                titleResourceId = R.string.onb_state_cancelled_heading,
                iconResourceId = R.drawable.onb_warning_dark,
                closeButtonTitleResourceId = R.string.onb_state_cancelled_button_close,
                onSecondaryButtonClicked = {},
            )
        }
}
