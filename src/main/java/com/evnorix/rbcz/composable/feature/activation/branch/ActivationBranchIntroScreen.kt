package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.designSystemColors
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationBranchIntroContent(modifier: Modifier = Modifier, isDarkMode: Boolean) {
    // Both texts are read through stringResource here, so they follow the current locale.
    val data = ActivationStepData(
        stringResource(R.string.activation_branch_intro_text1),
        stringResource(R.string.activation_branch_intro_text2),
    )

    // The image is chosen by isDarkMode rather than by the current theme, so callers must pass a
    // value that matches the theme in use. The step number is a Char.
    showActivationStepsScreen(modifier = modifier,
        pictureId = R.drawable.activation_branch_intro_light,
        darkPictureId =  R.drawable.activation_branch_intro_dark,
        firstStep = '1',
        step1 = data,
        isDarkMode = isDarkMode)
}

@DarkThemePreview
@Composable
private fun ActivationBranchIntroPreviewDark() {
    // Previews pass an isDarkMode that matches isDarkTheme, so the chosen image agrees with the
    // theme colours.
    designSystemTheme(darkTheme = true) {
        ActivationBranchIntroContent(
            isDarkMode = true,
            modifier = Modifier
                .background(designSystemColors.background.primary)
                .padding(16.dp)
        )
    }
}

@LightThemePreview
@Composable
private fun ActivationBranchIntroPreviewLight() {
    designSystemTheme(darkTheme = false) {
        ActivationBranchIntroContent(
            isDarkMode = false,
            modifier = Modifier
                .background(designSystemColors.background.primary)
                .padding(16.dp)
        )
    }
}

@Composable
fun ActivationBranchIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so resetState runs each time this screen enters composition, for
    // example on first show or on coming back to it, but not on recomposition. It runs again only
    // if a different view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.resetState()
    }
    RbScaffold(
        scrollable = false,
        navController = navController,
        title = stringResource(R.string.activation_header),
        // first of seven activation steps
        topBarProgress = 1f / 7,
        actions = {
            ScaffoldMainButton(stringResource(R.string.activation_button_continue),
                onClick = {
                    navController.navigate(NavigationScreen.ActivationBranchQr.route)
                })
        },
    ) { _ ->
        ActivationBranchIntroContent(isDarkMode = isDarkMode)
    }
}
