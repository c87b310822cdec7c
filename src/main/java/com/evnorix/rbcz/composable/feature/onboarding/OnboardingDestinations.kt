package com.evnorix.rbcz.composable.feature.onboarding

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.login.NavigateToNextScreenPopUpTo
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStatus
import cz.rb.app.smartphonebanking.R

/*
 * The onboarding destinations of the login graph as UdsLoginActivityScreen
 * names them.
 */

/**
 * Digital onboarding: the bank's application form, opened at the address [OnboardingViewModel]
 * resumes or starts. Without an address the no-data error offers a retry.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun Onboarding(
    navController: NavHostController,
    innerPadding: PaddingValues,
    isDarkMode: Boolean,
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    val url by viewModel.urlLiveData.observeAsState()
    val failed by viewModel.loadingState.observeAsState(false)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.Center,
    ) {
        val address = url
        when {
            address != null -> AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = WebViewClient()
                    }
                },
                update = { webView -> if (webView.url != address) webView.loadUrl(address) },
            )
            failed -> OnboardingStatusScreen(
                navController = navController,
                titleResId = R.string.onb_error_no_data_heading,
                headingResId = R.string.onb_error_no_data_heading,
                imageResId = if (isDarkMode) R.drawable.onb_warning_dark else R.drawable.onb_warning_light,
                textResIds = listOf(R.string.onb_error_no_data_text),
                buttonResId = R.string.onb_error_no_data_button_retry,
                onButtonClick = { viewModel.checkInitialState() },
            )
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * The state of the client's onboarding application, as the splash or login found it. A cancelled
 * (finished) application is dropped, with the key activation, when the user closes the screen; one
 * still in progress continues in the application form.
 */
@Composable
fun OnboardingStatus(
    navController: NavHostController,
    innerPadding: PaddingValues,
    isDarkMode: Boolean,
    viewModel: OnboardingStatusViewModel = hiltViewModel(),
) {
    Box(Modifier.padding(innerPadding)) {
        if (OnboardingStatusScreenData.getStatus() == MobileApplicationStatus.FINISHED) {
            OnboardingStatusScreen(
                navController,
                titleResourceId = R.string.onb_state_cancelled_heading,
                iconResourceId = if (isDarkMode) R.drawable.onb_warning_dark else R.drawable.onb_warning_light,
                closeButtonTitleResourceId = R.string.onb_state_cancelled_button_close,
                onSecondaryButtonClicked = {
                    viewModel.resetPowerAuth()
                    viewModel.clearData()
                    navController.navigate(NavigationScreen.ActivationWelcome.route) {
                        popUpTo(NavigationScreen.OnboardingStatus.route, NavigateToNextScreenPopUpTo)
                    }
                },
            )
        } else {
            Onboarding(navController, PaddingValues(), isDarkMode)
        }
    }
}

@Composable
fun OnboardingPinStatus(navController: NavHostController, innerPadding: PaddingValues, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { OnboardingPinStatusScreen(navController, isDarkMode) }
}

/** The PIN of the newly activated key; it shares its view model with the certification step. */
@Composable
fun OnboardingPin(isDarkMode: Boolean, navController: NavHostController, innerPadding: PaddingValues, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { OnboardingActivationPinScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun OnboardingCertification(navController: NavHostController, isDarkMode: Boolean, innerPadding: PaddingValues, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { OnboardingCertificationScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

/**
 * An onboarding step in words and a picture, with one button on.
 */
@Composable
fun OnboardingStatusScreen(
    navController: NavHostController,
    @StringRes titleResId: Int,
    @StringRes headingResId: Int,
    @DrawableRes imageResId: Int,
    textResIds: List<Int>,
    @StringRes buttonResId: Int,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(titleResId), style = MaterialTheme.typography.titleMedium)
        Image(painter = painterResource(imageResId), contentDescription = null)
        Text(stringResource(headingResId), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        textResIds.forEach { Text(stringResource(it), textAlign = TextAlign.Center) }
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(buttonResId))
        }
    }
}

/**
 * An onboarding state the user can only close, such as a cancelled application.
 */
@Composable
fun OnboardingStatusScreen(
    navController: NavHostController,
    @StringRes titleResourceId: Int,
    @DrawableRes iconResourceId: Int,
    @StringRes closeButtonTitleResourceId: Int,
    onSecondaryButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconResourceId), contentDescription = null)
        Text(stringResource(titleResourceId), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Button(onClick = onSecondaryButtonClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(closeButtonTitleResourceId))
        }
    }
}
