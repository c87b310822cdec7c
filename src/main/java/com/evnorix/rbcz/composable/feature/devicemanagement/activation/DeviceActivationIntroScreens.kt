package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

// Activating another phone from this one takes seven steps: download (1), activate (2), RB Key (3),
// the Bluetooth check and QR code (4, 5), the new phone's SPIN (6) and the confirmation (7).
private const val DEVICE_ACTIVATION_STEPS = 7f

/** Step 1: the new phone downloads the app. Reached from onboarding, the top bar has no back. */
@Composable
fun DeviceActivationIntroDownloadScreen(
    navController: NavHostController = rememberNavController(),
    isDarkModeState: State<Boolean> = remember { mutableStateOf(false) },
    isFromOnboarding: Boolean = false,
) {
    RbScaffold(
        navController = navController,
        navigateUp = !isFromOnboarding,
        title = stringResource(R.string.activations_new_title),
        topBarProgress = 1f / DEVICE_ACTIVATION_STEPS,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = NavigateToDeviceActivationIntroActivate(navController),
            )
        },
    ) {
        showActivationStepsScreen(
            pictureId = R.drawable.activation_spb_management_light,
            darkPictureId = R.drawable.activation_spb_management_dark,
            isDarkMode = isDarkModeState.value,
            firstStep = '1',
            step1 = ActivationStepData(stringResource(R.string.activations_new_step1_text)),
            pageId = PageId.APP_ACTIVATION,
        )
    }
}

/** Step 2: the new phone chooses to be activated by this one. */
@Composable
fun DeviceActivationIntroActivateScreen(
    navController: NavHostController = rememberNavController(),
    isDarkModeState: State<Boolean> = remember { mutableStateOf(false) },
    isPreview: Boolean = false,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activations_new_title),
        topBarProgress = 2f / DEVICE_ACTIVATION_STEPS,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = NavigateToDeviceActivationRbKey(navController),
            )
        },
    ) {
        showActivationStepsScreen(
            pictureId = R.drawable.activation_spb_activate_light,
            darkPictureId = R.drawable.activation_spb_activate_dark,
            isDarkMode = isDarkModeState.value,
            firstStep = '2',
            step1 = ActivationStepData(stringResource(R.string.activations_new_step2_text)),
            // A preview draws the step without sending a page view.
            pageId = if (isPreview) null else PageId.APP_ACTIVATION,
        )
    }
}

/** Step 3: what the RB Key brings; continuing starts the Bluetooth check and the QR code. */
@Composable
fun DeviceActivationRbKeyScreen(navController: NavHostController = rememberNavController()) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activations_new_title),
        topBarProgress = 3f / DEVICE_ACTIVATION_STEPS,
        pageId = PageId.APP_ACTIVATION,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = { navigateTo(navController, NavigationScreen.DeviceActivationQrCode) },
            )
        },
    ) {
        deviceActivationRbKeyScreenContent()
    }
}

@Composable
fun deviceActivationRbKeyScreenContent() {
    Column {
        DeviceActivationRbKeyScreenColumnContent(this)
    }
}

/**
 * Step 6: the new phone sets its SPIN. Continuing marks the activation as completed on the new
 * phone, so the confirmation that follows sets the token active.
 */
@Composable
fun DeviceActivationSpinInfoScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activations_new_title),
        topBarProgress = 6f / DEVICE_ACTIVATION_STEPS,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = {
                    DeviceActivationScreenData.activationCompleted = true
                    navigateTo(navController, NavigationScreen.DeviceActivationCertification)
                },
            )
        },
    ) {
        showActivationStepsScreen(
            pictureId = R.drawable.activation_spb_spin_light,
            darkPictureId = R.drawable.activation_spb_spin_dark,
            isDarkMode = isDarkModeState.value,
            firstStep = '6',
            step1 = ActivationStepData(stringResource(R.string.activations_new_spin_info_text)),
            pageId = PageId.APP_ACTIVATION,
        )
    }
}
