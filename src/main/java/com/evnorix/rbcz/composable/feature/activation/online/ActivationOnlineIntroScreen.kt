/*
 * Renders the introduction step of online activation. The public composable only passes its
 * arguments on to the internal content function, which the two previews also call. The content
 * sets up an RbScaffold with a title and a footer button that moves on to the registration-code
 * screen. The body shows one activation step with a header, a text and light and dark images. The
 * previews wrap the content in designSystemTheme and give it a new nav controller, since no real
 * navigation graph exists in a preview.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationOnlineIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // Keeping the content separate lets the previews render it with their own controller and theme
    // flag, without going through this public entry.
    ActivationOnlineIntroScreenContent(navController, isDarkMode)
}

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun ActivationOnlineIntroScreenContent(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // In the shown code, the footer button is this screen's only forward navigation, and it always
    // goes to ActivationOnlineRegistrationCode.
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(R.string.activation_header_activation),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_online_button_continue),
                onClick = { navController.navigateTo(NavigationScreen.ActivationOnlineRegistrationCode) },
            )
        },
    ) {
        // Only step1 is supplied, and firstStep is the character '1'. Both picture ids are passed
        // together with isDarkMode, so the helper receives both variants.
        showActivationStepsScreen(
            step1 = ActivationStepData(
                header = stringResource(id = R.string.activation_online_intro_text1),
                text = stringResource(id = R.string.activation_online_intro_text2),
            ),
            pictureId = R.drawable.device_activation_activate_light,
            darkPictureId = R.drawable.device_activation_activate_dark,
            firstStep = '1',
            isDarkMode = isDarkMode,
        )
    }
}

/**
 * The dark and light previews differ only in the dark-mode flag given to designSystemTheme and the screen.
 */
@DarkThemePreview
@Composable
private fun ActivationOnlineIntroPreviewDark() {
    designSystemTheme(darkTheme = true, content = { ActivationOnlineIntroScreenContent(rememberNavController(), true) })
}

@LightThemePreview
@Composable
private fun ActivationOnlineIntroPreviewLight() {
    designSystemTheme(darkTheme = false, content = { ActivationOnlineIntroScreenContent(rememberNavController(), false) })
}
