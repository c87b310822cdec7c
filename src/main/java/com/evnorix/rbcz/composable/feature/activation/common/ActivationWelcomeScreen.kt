/*
 * Renders the activation welcome page: a branded header, an illustration with a centered title,
 * and a footer with a main activation button and an optional onboarding button.
 * ActivationWelcomeScreen connects the stateless ActivationWelcomeContent to navigation, to one
 * analytics call per button and to the view model's activated flag. The two previews drive the
 * same content with empty callbacks.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.containers.BrandedHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.session.AnalyticsManager
import cz.rb.app.smartphonebanking.R
import strings.StringLookup

/**
 * Each callback first navigates to its route and then passes a string from StringLookup.get to
 * AnalyticsManager.requireIdentifier. The onboarding button's visibility comes from
 * viewModel.activated, and by default the view model is the one hiltViewModel() supplies.
 */
@Composable
fun ActivationWelcomeScreen(
    navController: NavHostController, isDarkMode: Boolean, viewModel: ActivationWelcomeViewModel = hiltViewModel()
) {
    ActivationWelcomeContent(onOnboardingClicked = {
        navController.navigate(NavigationScreen.Onboarding.route)
        AnalyticsManager.requireIdentifier(StringLookup.get(641))
    }, onActivateClicked = {
        navController.navigate(NavigationScreen.ActivationChooseType.route)
        AnalyticsManager.requireIdentifier(StringLookup.get(621))
    }, isOnboardingEnabled = viewModel.activated, isDarkMode = isDarkMode
    )
}

/**
 * Holds no state of its own, so what it draws depends only on the two flags, and clicks go
 * unchanged to the caller's lambdas.
 */
@Composable
internal fun ActivationWelcomeContent(
    onOnboardingClicked: () -> Unit,
    onActivateClicked: () -> Unit,
    isOnboardingEnabled: Boolean,
    isDarkMode: Boolean
) {
    val headerUDS = BrandedHeaderUDS(
        iconRes = R.drawable.ui_ic_logo_symbol_black,
    )

    RbScaffold(contentAlignment = Alignment.Center, topBar = headerUDS, footer = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // When isOnboardingEnabled is false, the sub button is left out entirely rather than
            // disabled, so only the main button stays in the column.
            if (isOnboardingEnabled) ScaffoldSubButton(
                text = stringResource(id = R.string.activation_onb_button), onClick = onOnboardingClicked
            )
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button), onClick = onActivateClicked
            )
        }
    }, content = {
        Column {
            RbIllustration(
                imageRes = if (isDarkMode) R.drawable.activation_welcome_dark else R.drawable.activation_welcome_light
            )
            Text(
                text = stringResource(id = R.string.login_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                color = UnifiedDesignSystemTheme.colors.titleText(),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.titleStyle()
            )
        }
    })
}

/**
 * Sets isOnboardingEnabled to true so the two-button footer is shown, and keeps darkTheme equal to
 * isDarkMode so the colors and the illustration agree.
 */
@Composable
@DarkThemePreview
private fun ActivationWelcomePreviewDark() {
    designSystemTheme(darkTheme = true) {
        ActivationWelcomeContent(
            onOnboardingClicked = { },
            onActivateClicked = { },
            isOnboardingEnabled = true,
            isDarkMode = true
        )
    }
}

/**
 * Same as the dark preview, but with the light theme and the light illustration.
 */
@Composable
@LightThemePreview
private fun ActivationWelcomePreviewLight() {
    designSystemTheme(darkTheme = false) {
        ActivationWelcomeContent(
            onOnboardingClicked = { },
            onActivateClicked = { },
            isOnboardingEnabled = true,
            isDarkMode = false
        )
    }
}
