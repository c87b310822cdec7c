/*
 * Picks the login flow's first screen from the launching intent and renders it with the activity's
 * view model. A separate class hosts the online-activation registration-code screen as a
 * navigation destination. That class supplies its own view-model store owner, so view models on
 * that screen are scoped to that owner.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationCodeScreenContent

@Composable
internal fun UdsLoginActivityContent(activity: UdsLoginActivity) {
    // Checks run in order, so an intent that passes both deeplink tests opens Onboarding, not
    // RbKey. An intent that passes neither falls back to Splash.
    val startScreenRoute = when {
        DeeplinkUtil.isHostForIntent(activity.intent) -> {
            // The query parameter is stored before the route is returned, so the onboarding screen
            // can read it once navigation reaches it.
            OnboardingScreenData.setValue(DeeplinkUtil.getQueryParam(activity.intent))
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
        startDestination = startScreenRoute,
        model = viewModel
    )
}

class UdsLoginActivityContent(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val navController: RbNavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Providing this owner makes view models requested inside the screen resolve against it
        // instead of the back-stack entry.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            ActivationOnlineRegistrationCodeScreenContent(navController)
        }
    }

}
