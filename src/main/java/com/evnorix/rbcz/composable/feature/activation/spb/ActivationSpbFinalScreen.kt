/*
 * Shows the final SPB activation step and decides, on each recomposition, between a success
 * screen, a jump to login certification, and the step content. The view-model overload turns five
 * LiveData values from ActivationViewModel into Compose state and picks one of those three
 * outcomes from two flags. The internal overload only renders: a scaffold with a swipe button, the
 * step description and a dismissible warning box, handing clicks back through lambdas. The
 * previews call the internal overload with fixed arguments under dark and light themes.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popToStart
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationSpbFinalScreen(
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {

    // Each observeAsState default applies until its LiveData emits, so the first frame shows the
    // step content with no loading overlay and no warning.
    val loading by viewModel.dialogVisible.observeAsState(false)
    val hasCompleted by viewModel.codeValid.observeAsState(false)
    val shouldNavigate by viewModel.fingerprintReady.observeAsState(false)
    val showError by viewModel.notReady.observeAsState(false)
    val errorMessage by viewModel.statusMessage.observeAsState("")


    // Completion is checked before navigation, so if codeValid and fingerprintReady are both true
    // the success screen is shown and the navigation effect never starts.
    if (hasCompleted) {
        showSuccessScreen(baseActivityViewModelDelegate = activityViewModel, isDarkMode = isDarkMode)
    } else {
        if (shouldNavigate) {
            // Keyed on viewModel, the effect runs once per entry into this branch rather than on
            // every recomposition. If fingerprintReady turns false and then true again, the effect
            // leaves and re-enters composition and navigates again.
            LaunchedEffect(viewModel) {
                // Clear the back stack before continuing to the login certification
                navController.popToStart()
                navController.navigate(NavigationScreen.LoginCertification.route)
            }
        } else {
            // The lambdas capture viewModel, so the internal overload needs no view model and the
            // previews can call it. The finish handler passes the string resource for the
            // not-ready message on to onFinish.
            ActivationSpbFinalScreen(
                navController = navController,
                loading = loading,
                onFinishedClicked = { viewModel.onFinish(R.string.activation_spb_alert_not_ready_for_login) },
                errorMessage = errorMessage,
                showError = showError,
                isDarkMode = isDarkMode,
                onResetError = { viewModel.resetAll() }
            )
        }

    }
}

/**
 * Stateless: everything it shows comes from its parameters, and user actions leave only through
 * onFinishedClicked and onResetError.
 */
@Composable
internal fun ActivationSpbFinalScreen(
    navController: NavHostController,
    loading: Boolean,
    onFinishedClicked: () -> Unit,
    errorMessage: String?,
    showError: Boolean,
    isDarkMode: Boolean,
    onResetError: () -> Unit
) {
    // In the content, a null errorMessage becomes empty text through orEmpty. The alert's
    // visibility depends only on showError, and tapping its trailing icon calls onResetError.
    RbScaffold(
        navigateUp = false,
        navController = navController,
        useCloseStyleAsBackAction = false,
        title = stringResource(id = R.string.activation_header),
        loading = loading,
        footer = {
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.activation_button_certification_finished),
                onClick = { onFinishedClicked() }
            )
        },
        topBarProgress = 0.8333333f,
        content = {
            showActivationStepsScreen(
                pictureId = R.drawable.activation_spb_spin_light,
                darkPictureId = R.drawable.activation_spb_spin_dark,
                firstStep = '6',
                step1 = ActivationStepData(
                    header = stringResource(id = R.string.activation_spb_certification_text),
                    text = stringResource(id = R.string.activation_spb_certification_text2)
                ),
                isDarkMode = isDarkMode
            )
            AlertBoxUDS(
                text = errorMessage.orEmpty(),
                style = AlertUDSDefaults.warningTransparentStyle(),
                trailingType = AlertTrailingType.Icon,
                visible = showError,
                onTrailingClick = onResetError,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.padding)
            )
        }
    )
}

@DarkThemePreview
@Composable
private fun ActivationBranchFinalContentPreviewDark() {
    // Dark theme wrapper around the shared preview body. The body's own isDarkMode argument does
    // not change with this theme flag.
    designSystemTheme(darkTheme = true) {
        ActivationBranchFinalContentPreview()
    }
}

@LightThemePreview
@Composable
private fun ActivationBranchFinalContentPreviewLight() {
    designSystemTheme(darkTheme = false) {
        ActivationBranchFinalContentPreview()
    }
}

@Preview
@Composable
fun ActivationBranchFinalContentPreview() {
    // Positional arguments: loading false, a no-op finish click, empty error text, showError
    // false, isDarkMode true, and a no-op reset.
    ActivationSpbFinalScreen(rememberNavController(), false, {}, "", false, true, {})
}
