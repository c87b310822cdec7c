package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The start route of the login activity. It runs the splash checks of [SplashScreenViewModel]
 * (certificates, version, outage, system parameters, onboarding and activation status) and, once
 * the status is known, moves on to the screen that status calls for, removing the splash from the
 * back stack. Errors, outages and a required update stay here with [SplashErrorComposable].
 */
@Composable
fun Splash(
    isDarkMode: Boolean,
    navController: NavHostController,
    viewModel: SplashScreenViewModel = hiltViewModel(),
) {
    val activity = findUdsLoginActivity(LocalContext.current)
    val status by viewModel.statusLiveData.observeAsState(SplashStatus.Loading)

    // Once per view model: the checks start with the intent the activity was opened with.
    LaunchedEffect(viewModel) {
        viewModel.updateCertificates(activity?.intent)
    }

    val next = nextScreen(status)
    if (next != null) {
        LaunchedEffect(next) {
            navController.navigate(next.route, NavigateToNextScreenOptions)
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (logo, bottom) = createRefs()
        Image(
            painter = painterResource(
                if (isDarkMode) R.drawable.ui_ic_logo_symbol_white else R.drawable.ui_ic_logo_symbol_black
            ),
            contentDescription = null,
            modifier = Modifier.constrainAs(logo, ParentEdgesConstraint),
        )
        when (status) {
            is SplashStatus.UnknownError,
            is SplashStatus.Maintenance,
            SplashStatus.OnboardingError,
            SplashStatus.Offline,
            SplashStatus.Throttling,
            SplashStatus.UpdateRequired -> Box(
                modifier = Modifier
                    .constrainAs(bottom, BottomSidesConstraint)
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
            ) {
                SplashErrorComposable(
                    status = status,
                    onPrimaryButtonClicked = {
                        when (status) {
                            // Outage and throttling offer only the key, which works offline.
                            is SplashStatus.Maintenance, SplashStatus.Throttling ->
                                navController.navigate(NavigationScreen.RbKey.route)
                            SplashStatus.UpdateRequired ->
                                activity?.startActivity(viewModel.buildUpdateIntent())
                            SplashStatus.OnboardingError ->
                                viewModel.checkOnboardingStatus(activity?.intent)
                            else -> viewModel.updateCertificates(activity?.intent)
                        }
                    },
                    onSecondaryButtonClicked = {
                        navController.navigate(NavigationScreen.RbKey.route)
                    },
                )
            }
            else -> if (next == null) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .constrainAs(bottom, BottomSidesConstraint)
                        .padding(UnifiedDesignSystemTheme.spaces.space8),
                )
            }
        }
    }
}

/**
 * The screen a finished splash check leads to, or null while the splash stays.
 */
private fun nextScreen(status: SplashStatus?): NavigationScreen? =
    when (status) {
        SplashStatus.Activated -> NavigationScreen.LoginCertification
        SplashStatus.NotActivated -> NavigationScreen.ActivationWelcome
        SplashStatus.OnlineActivation, SplashStatus.FinishActivation -> NavigationScreen.ActivationOnlineIntro
        SplashStatus.RbKeyReactivation -> NavigationScreen.ReactivationPreIntroScreen
        SplashStatus.NeedVerification -> NavigationScreen.ReactivationVerificationIntro
        else -> null
    }
