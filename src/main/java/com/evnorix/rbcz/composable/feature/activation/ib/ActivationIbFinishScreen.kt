/*
 * Renders the final part of the activation flow as a two-step screen. The first step shows a
 * number with a Continue button, and the second shows instructions with a swipe button that
 * triggers the view model's finish call. ActivationIbFinishScreen observes the view model's
 * LiveData and replaces the whole screen with the success screen once codeValid emits true. Until
 * then it keeps the step flag in remembered state and hands values and callbacks to a stateless
 * content composable. That composable picks the progress, footer and body from the flag and shows
 * the same warning alert on both steps.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import cz.rb.app.smartphonebanking.R

/**
 * Connects ActivationViewModel to the stateless content. The step flag is owned here and changed
 * only through the onStepChange callback, so the content never decides the step on its own.
 */
@Composable
fun ActivationIbFinishScreen(
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {
    // Each observeAsState default is used until its LiveData holds a value, so the first frame
    // shows step 1 without loading, without an alert, and without the success screen.
    val loading by viewModel.loading.observeAsState(false)
    val finished by viewModel.codeValid.observeAsState(false)
    val showError by viewModel.notReady.observeAsState(false)
    // Despite its local name, this observed statusMessage becomes the alert's errorMessage below.
    // The displayed number comes from viewModel.fingerprint, which is read directly rather than
    // observed.
    val identificationNumber by viewModel.statusMessage.observeAsState("")

    // The remembered step flag sits inside the else branch, so it leaves composition when the
    // success screen appears. If codeValid later returned to false, the content would restart on
    // step 1.
    if (finished) {
        showSuccessScreen(
            activityViewModel,
            isDarkMode = isDarkMode
        )
    } else {
        // Starts on step 1 (false). Continue sets it to true, and back on step 2 sets it to false
        // again.
        var step2Activated by remember { mutableStateOf(false) }
        ActivationIbFinishScreenContent(
            navController = navController,
            onFinishedClicked = { viewModel.onFinish() },
            loading = loading,
            identificationNumber = viewModel.fingerprint,
            errorMessage = identificationNumber,
            showError = showError,
            isDarkMode = isDarkMode,
            step2Activated = step2Activated,
            onStepChange = { step2Activated = it },
            onResetError = { viewModel.resetErrors() }
        )
    }
}



/**
 * Holds no state of its own: every value arrives as a parameter and every change goes out through
 * a callback, which lets the previews render it with a null navController and no-op lambdas.
 */
@Composable
internal fun ActivationIbFinishScreenContent(
    navController: NavHostController? = null,
    onFinishedClicked: () -> Unit,
    loading: Boolean,
    identificationNumber: String?,
    errorMessage: String?,
    showError: Boolean,
    isDarkMode: Boolean,
    step2Activated: Boolean,
    onStepChange: (Boolean) -> Unit,
    onResetError: () -> Unit,
) {
    // Moves the top-bar progress from 0.8 on step 1 to 0.9 on step 2.
    val progressValue = if (step2Activated) 0.9F else 0.8F
    RbScaffold(
        navController = navController,
        navigateUp = step2Activated,
        topBarProgress = progressValue,
        // On the second step, back returns to the first step instead of leaving the screen
        onNavigateUp = {
            when {
                // On step 1 the back action pops the navigation stack, which leaves the activation
                // step entirely.
                step2Activated -> onStepChange(false)
                else -> navController.popBackStackIfPossible()
            }
        },
        title = stringResource(id = R.string.activation_header_activation),
        loading = loading,
        footer = {
            if (step2Activated.not()) {
                // Continue only flips the local step flag. It makes no view model call, so nothing
                // is sent until the swipe on step 2.
                ScaffoldMainButton(
                    text = stringResource(id = R.string.activation_button_continue),
                    onClick = { onStepChange(true) },
                )
            } else {
                // Swiping calls `onFinish`, and the screen switches away only when
                // `finished` emits true. Until then the swiper stays on step 2, with the loading
                // state and any alert shown over it.
                ScaffoldSwiperButton(
                    text = stringResource(id = R.string.activation_button_certification_finished),
                    onClick = { onFinishedClicked() },
                )
            }
        },
        content = { _ ->
            if (step2Activated) {
                // The body depends on the step, but the alert after it is rendered on both steps.
                // A null errorMessage becomes empty text, and the alert is visible only while
                // showError is true; its trailing icon calls onResetError.
                WaitForIbContent(isDarkMode)
            } else {
                // Step 1 receives the number so it can show it under its heading.
                IdentificationNumberContent(isDarkMode, identificationNumber)
            }
            AlertBoxUDS(
                text = errorMessage ?: "",
                style = AlertUDSDefaults.warningTransparentStyle(),
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                trailingType = AlertTrailingType.Icon,
                visible = showError,
                onTrailingClick = onResetError,
            )
        },
    )
}

/**
 * Previews step 1 with a sample number and no alert.
 */
@Preview
@Composable
private fun ActivationIbFinishScreenStep1Preview() {
    designSystemTheme {
        ActivationIbFinishScreenContent(
            navController = null,
            onFinishedClicked = { },
            isDarkMode = isSystemInDarkTheme(),
            loading = false,
            identificationNumber = "XX666",
            errorMessage = "",
            showError = false,
            step2Activated = false,
            onStepChange = { },
            onResetError = { },
        )
    }
}

/**
 * Previews step 2. The sample identificationNumber goes unused here, because WaitForIbContent does
 * not take it.
 */
@Preview
@Composable
private fun ActivationIbFinishScreenStep2Preview() {
    designSystemTheme {
        ActivationIbFinishScreenContent(
            navController = null,
            onFinishedClicked = { },
            isDarkMode = isSystemInDarkTheme(),
            loading = false,
            identificationNumber = "XX666",
            errorMessage = "",
            showError = false,
            step2Activated = true,
            onStepChange = { },
            onResetError = { },
        )
    }
}

/**
 * Builds step 1 as a single instruction labelled '6'. Its bottom content adds a centred heading
 * followed by the number.
 */
@Composable
private fun IdentificationNumberContent(isDarkMode: Boolean, identificationNumber: String?) {
    showActivationStepsScreen(
        pictureId = R.drawable.activation_branch_code_light,
        darkPictureId = R.drawable.activation_branch_code_dark,
        firstStep = '6',
        isDarkMode = isDarkMode,
        step1 = ActivationStepData(stringResource(id = R.string.activation_identification_number_text1)),
        bottomContent = {
            Column {
                // The heading uses the header text colour, while the number below keeps the
                // default text colour.
                Text(
                    text = stringResource(id = R.string.activation_header_identification_number),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                        ),
                    color = UnifiedDesignSystemTheme.colors.headerText,
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.heading,
                )
                // Shows the number in display style. A null value renders as empty text rather
                // than hiding the line.
                Text(
                    text = identificationNumber ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                            vertical = UnifiedDesignSystemTheme.spaces.itemSpacing
                        ),
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.display,
                )
            }
        },
    )
}

/**
 * Builds step 2 as a single instruction labelled '7', with its own light and dark pictures and no
 * bottom content.
 */
@Composable
private fun WaitForIbContent(isDarkMode: Boolean) {
    showActivationStepsScreen(
        pictureId = R.drawable.activation_branch_instruction_light,
        darkPictureId = R.drawable.activation_branch_instruction_dark,
        firstStep = '7',
        isDarkMode = isDarkMode,
        step1 = ActivationStepData(stringResource(id = R.string.activation_identification_number_text2)),
    )
}
