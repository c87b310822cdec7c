/*
 * Shows the opening screen of the SPB activation flow: a scaffold with a title, a top-bar progress
 * value and a continue button around a one-step picture-and-text body.
 * ActivationSpbIntroManagementScreen takes the navigation controller and dark-mode flag from its
 * caller and passes the flag down to the content composable. The content composable hands that
 * flag to showActivationStepsScreen together with both a light and a dark drawable. Pressing
 * continue navigates to ActivationSpbIntroActivate.
 */
package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
internal fun ActivationSpbIntroManagementContent(
    modifier: Modifier = Modifier,
    isDarkMode: Boolean = false
) {
    // Only step1 is built and passed, labelled by firstStep '1'.
    val steps = ActivationStepData(
        text = stringResource(R.string.activation_spb_intro1_text)
    )

    showActivationStepsScreen(
        modifier = modifier,
        pictureId = R.drawable.activation_spb_management_light,
        darkPictureId = R.drawable.activation_spb_management_dark,
        firstStep = '1',
        step1 = steps,
        pageId = PageId.APP_ACTIVATION,
        isDarkMode = isDarkMode
    )

}

@DarkThemePreview
@Composable
private fun ActivationSpbIntroManagementContentDarkPreview() {
    // darkTheme and isDarkMode are set together so the theme colours and the flag given to the
    // steps screen agree; the light preview below does the same with false.
    designSystemTheme(darkTheme = true) {
        ActivationSpbIntroManagementContent(isDarkMode = true)
    }
}

@LightThemePreview
@Composable
private fun ActivationSpbIntroManagementContentLightPreview() {
    designSystemTheme(darkTheme = false) {
        ActivationSpbIntroManagementContent(isDarkMode = false)
    }
}

@Composable
fun ActivationSpbIntroManagementScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    // topBarProgress uses float division, so it is about 0.143; the integer expression 1 / 7 would
    // give 0.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.activation_spb_header_activation),

        // first of seven activation steps
        topBarProgress = 1f / 7f,

        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = {
                    navigateTo(
                        navController = navController,
                        screen = NavigationScreen.ActivationSpbIntroActivate,
                    )
                }
            )
        }
    ) {
        // Only isDarkMode is forwarded, so the content keeps its default Modifier.
        ActivationSpbIntroManagementContent(
            isDarkMode = isDarkMode
        )
    }

}
