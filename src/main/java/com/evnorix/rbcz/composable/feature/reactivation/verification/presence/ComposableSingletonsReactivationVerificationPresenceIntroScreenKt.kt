/*
 * Holds three composable lambdas, each rendering IntroScreenContent with its own remembered
 * navigation controller and click handlers that do nothing. They differ only in which of the
 * continue, cross and back visibility flags are set, so they show the same content in three button
 * layouts.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object ComposableSingletonsReactivationVerificationPresenceIntroScreenKt {

    /**
     * Every visibility flag is false, so none of the continue, cross or back buttons is shown.
     */
    val lambda1: @Composable () -> Unit = {
        IntroScreenContent(
            mainAppNavController = rememberNavController(),
            isContinueButtonVisible = false,
            isCrossButtonVisible = false,
            isBackButtonVisible = false,
            onContinueButtonClick = {},
            onCrossButtonClick = {},
            onHelpButtonClick = {},
            onBackButtonClick = {}
        )
    }

    /**
     * Continue and cross are visible while back stays hidden; the empty handlers mean taps change
     * nothing.
     */
    val lambda2: @Composable () -> Unit = {
        IntroScreenContent(
            mainAppNavController = rememberNavController(),
            isContinueButtonVisible = true,
            isCrossButtonVisible = true,
            isBackButtonVisible = false,
            onContinueButtonClick = {},
            onCrossButtonClick = {},
            onHelpButtonClick = {},
            onBackButtonClick = {}
        )
    }

    /**
     * Only the back flag is true, so continue and cross are hidden here.
     */
    val lambda3: @Composable () -> Unit = {
        IntroScreenContent(
            mainAppNavController = rememberNavController(),
            isContinueButtonVisible = false,
            isCrossButtonVisible = false,
            isBackButtonVisible = true,
            onContinueButtonClick = {},
            onCrossButtonClick = {},
            onHelpButtonClick = {},
            onBackButtonClick = {}
        )
    }
}
