package com.evnorix.rbcz.composable.feature.activation.spb

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateToScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Kept apart from the scaffolded screen so previews can render it without a NavHostController.
 */
@Composable
fun ActivationSpbRbKeyInfoContent(modifier: Modifier = Modifier) {
    // The default top spacing is appended after any modifiers the caller passes in.
    showActivationStepsScreen(
        modifier =
            modifier.padding(
                top = UnifiedDesignSystemTheme.spaces.defaultSpacing,
            ),
        // this screen shows the third activation step
        firstStep = '3',
        step1 = ActivationStepData(text = stringResource(R.string.activation_spb_intro3_text)),
        pageId = PageId.APP_ACTIVATION,
        isLastStep = true,
    ) {
    }
}

@DarkThemePreview
@Composable
private fun ActivationSpbRbKeyInfoContentDarkPreview() {
    // true selects the dark variant to match the preview annotation.
    designSystemTheme(true) {
        ActivationSpbRbKeyInfoContent()
    }
}

@LightThemePreview
@Composable
private fun ActivationSpbRbKeyInfoContentLightPreview() {
    // false selects the light variant.
    designSystemTheme(false) {
        ActivationSpbRbKeyInfoContent()
    }
}

@Composable
fun ActivationSpbRbKeyInfoScreen(navController: NavHostController) {
    // The divisor is a Float literal, so 3 / 7f gives about 0.43; with two Int operands it would
    // truncate to 0 and the bar would show empty.
    RbScaffold(
        showHeader = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(R.string.activation_spb_header_activation),
        // activation progress: step 3 of 7
        topBarProgress = 3 / 7f,
        bottomBarContent = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = { navController.navigateToScreen(NavigationScreen.ActivationSpbQr) },
            )
        },
        content = { ActivationSpbRbKeyInfoContent() },
    )
}
