package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
internal fun UdsLoginActivityContent(activity: UdsLoginActivity) {
    // The onboarding host is checked first and wins over the push-or-host case; anything else
    // starts at Splash.
    val startScreenRoute = when {
        DeeplinkUtil.isHostForIntent(activity.intent) -> {
            // Set before the route is returned, so Onboarding can read it.
            OnboardingScreenData.value = DeeplinkUtil.getQueryParam(activity.intent)
            NavigationScreen.Onboarding.route
        }
        DeeplinkUtil.isPushOrHost(activity.intent) -> {
            NavigationScreen.RbKey.route
        }
        else -> {
            NavigationScreen.Splash.route
        }
    }

    val viewModel = activity.obtainViewModel()
    UdsLoginActivityScreen(
        startScreenRoute = startScreenRoute,
        viewModel = viewModel
    )
}
