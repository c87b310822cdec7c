package com.evnorix.rbcz.composable.feature.login

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * Right after the first login: while the cards are checked, a loading page; then the
 * greeting, the offer to add cards to the phone wallet, or the dashboard.
 */
@Composable
fun FirstActionLoadingScreen(
    navController: NavHostController,
    viewModel: FirstActionLoadingViewModel = hiltViewModel(),
) {
    val next by viewModel.navigationScreenLiveData.observeAsState()
    // An activation that has just logged in opens the main activity asking to skip the greeting.
    val intent = (LocalContext.current as? Activity)?.intent
    LaunchedEffect(viewModel) {
        viewModel.checkForCardToEnrollment(skipGreetings = intent?.getBooleanExtra("skip_first_login_greetings", false) == true)
    }
    LaunchedEffect(next) {
        next?.let { screen ->
            navController.navigate(screen.route) {
                popUpTo(NavigationScreen.FirstActionLoading.route) { inclusive = true }
            }
        }
    }
    RbScaffold(
        navController = navController,
        loading = true,
        content = ComposableSingletonsFirstActionLoadingScreenKt.getLambda1(),
    )
}
