package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.DesignSystemTheme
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

@LightThemePreview
@Composable
private fun ActivationSpbIntroActivateContentLightPreview() {
    // Keep the theme argument and isDarkMode equal so the illustration matches the previewed
    // theme.
    DesignSystemTheme(false) {
        Column {
            ActivationSpbIntroActivateContent(isDarkMode = false)
        }
    }
}

@DarkThemePreview
@Composable
private fun ActivationSpbIntroActivateContentDarkPreview() {
    DesignSystemTheme(true) {
        Column {
            ActivationSpbIntroActivateContent(isDarkMode = true)
        }
    }
}

/**
 * isDarkMode is passed in rather than read here, and picks which of the two illustrations is
 * drawn.
 */
@Composable
fun ActivationSpbIntroActivateScreen(
        navController: NavHostController,
        isDarkMode: Boolean
) {
    // Progress 2f / 7f (about 0.29) places this screen at step 2 of 7; keep it in step with the
    // '2' passed as stepNumber below.
    RbScaffold(
            navigationController = navController,
            title = stringResource(R.string.activation_spb_header_activation),
            topBarProgress = 2f / 7f,
            mainButtonUI = {
                ScaffoldMainButton(
                        text = stringResource(R.string.activation_button_continue),
                        onClick = {
                            navController.navigateTo(NavigationScreen.ActivationSpbRbKeyInfo)
                        })
            }
    ) {
        ActivationSpbIntroActivateContent(isDarkMode = isDarkMode)
    }
}

@Composable
fun ActivationSpbIntroActivateContent(
        modifier: Modifier = Modifier,
        isDarkMode: Boolean
) {
    // stepNumber is a Char, so only a single digit can be shown here.
    showActivationStepsScreen(
            modifier = modifier,
            pictureId = R.drawable.activation_spb_activate_light,
            darkPictureId = R.drawable.activation_spb_activate_dark,
            isDarkMode = isDarkMode,
            firstStep = '2',
            step1 = ActivationStepData(stringResource(R.string.activation_spb_intro2_text)),
            pageId = PageId.APP_ACTIVATION,
    )
}
