package com.evnorix.rbcz.composable.feature.activation.reactivation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.NavigationUtils
import cz.rb.app.smartphonebanking.R

@Composable
private fun ErrorScreen(activity: Activity, isDarkMode: Boolean, title: String) {
    // Both error variants use this single button, which leaves the flow by opening the default
    // link instead of navigating back.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.activation_header_activation),
        title = title,
        primaryButtonText = stringResource(R.string.general_general_error_ok_button),
        primaryButtonClick = { NavigationUtils.openDefaultLink(activity) },
    )
}

@Composable
private fun InfoScreen(
    navHostController: NavHostController,
    viewModel: RbKeyReactivationCertificationViewModel,
    darkMode: Boolean,
) {
    // Starting at true keeps the scaffold in its loading state until the view model posts its
    // first value. If the LiveData ever holds null, the !! below throws.
    val loading by viewModel.loading.observeAsState(true)
    // With the back button hidden, the user can only quit or go on to the PIN step.
    RbScaffold(
        title = stringResource(R.string.reactivation_title),
        showQuitButton = true,
        hasIOSSwipeNavigation = false,
        navigateUp = false,
        topBarProgress = 0.25f,
        loading = loading!!,
        navHostController = navHostController,
        footer = {
            ScaffoldMainButton(
                stringResource(R.string.reactivation_intro_button),
                onClick = {
                    navHostController.navigate(NavigationScreen.RbKeyReactivationPin.rbKeyReactivationPinInstance.getRoute())
                }
            ) }
    ) {
        val theme = UnifiedDesignSystemTheme.instance

        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    id = if (darkMode) R.drawable.tutorial_welcome_dark else R.drawable.tutorial_welcome_light
                ),
                contentDescription = null
            )
            Text(
                stringResource(R.string.reactivation_intro_text1),
                modifier = Modifier.padding(theme.getSpaces().medium),
                style = theme.getTypography().bodyRegular,
            )
            TextHtml(
                modifier = Modifier.padding(
                    horizontal = theme.getSpaces().medium
                ),
                text = stringResource(R.string.reactivation_intro_text2),
                style = theme.getTypography().bodyMedium.merge(TextStyle(textAlign = TextAlign.Center))
            )
        }
    }
}

@Composable
fun RbKeyReactivationInfoScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    viewModel: RbKeyReactivationCertificationViewModel = hiltViewModel()
) {
    // Both flags default to false, so the info screen is shown until the view model reports a
    // problem.
    val activationFailed by viewModel.activationFailed.observeAsState(false)
    val invalidData by viewModel.invalidActivationData.observeAsState(false)

    val context = LocalContext.current
    // This screen must be hosted inside the activity that findUdsLoginActivity looks for;
    // otherwise the !! throws during composition.
    val activity = findUdsLoginActivity(context)!!

    // Start the reactivation with the data the activity was opened with
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so this runs once per view model instance rather than on every
        // recomposition. A null intent or null data is passed on as is.
        viewModel.initActivation(activity.intent?.data)
    }

    when {
        // The failure flag is checked before the invalid-data flag, so when both are true the user
        // sees only the activation-failed message.
        activationFailed -> ErrorScreen(activity, isDarkMode, stringResource(R.string.reactivation_error_activation_failed))
        invalidData -> ErrorScreen(activity, isDarkMode, stringResource(R.string.reactivation_error_invalid_activation_data))
        else -> InfoScreen(navHostController, viewModel, isDarkMode)
    }
}
