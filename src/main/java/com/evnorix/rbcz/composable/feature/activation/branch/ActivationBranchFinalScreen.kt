/*
 * Drives the final two steps of branch activation: first a screen showing an identification
 * number, then a screen telling the user to wait for a banker. ActivationBranchFinalScreen
 * observes LiveData on ActivationViewModel and either hands off to the success screen or passes
 * plain values and callbacks to the private content composable. The content keeps a local step
 * flag that controls the back action, the progress bar, the continue button and which step body is
 * shown. A warning alert under the body shows the view model's status message while notReady is
 * true.
 */
package com.evnorix.rbcz.composable.feature.activation.branch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.livedata.observeAsState
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationBranchFinalScreen(

    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    viewModel: ActivationViewModel = hiltViewModel()
) {

    // The initial values let the first composition show the first step with no loading overlay or
    // alert before any LiveData has emitted.
    val loading = viewModel.dialogVisible.observeAsState(false)
    val codeValid = viewModel.codeValid.observeAsState(false)
    val alertShow = viewModel.notReady.observeAsState(false)
    val errorMessage = viewModel.statusMessage.observeAsState("")

    // Once the code is valid, the early return skips the step content entirely, so the success
    // screen replaces the whole UI on that recomposition.
    if (codeValid.value) {
        showSuccessScreen(activityViewModel, isDarkMode)
        return
    }

    // The fingerprint is shown to the user as the identification number on the first step.
    val identificationNumber = viewModel.fingerprint

    ActivationBranchFinalContent(
        navController = navController,
        loading = loading.value,
        identificationNumber = identificationNumber,
        onFinishedClicked = viewModel::onFinish,
        errorMessage = errorMessage.value,
        showError = alertShow.value,
        isDarkMode = isDarkMode,
        onResetError = viewModel::clearNavigation
    )
}

@Composable
private fun ActivationBranchFinalContent(

    navController: NavHostController,
    loading: Boolean,
    identificationNumber: String?,
    onFinishedClicked: () -> Unit,
    errorMessage: String?,
    showError: Boolean,
    isDarkMode: Boolean,
    onResetError: () -> Unit
) {

    // This flag is held with remember, not rememberSaveable, so it does not survive a
    // configuration change, and the user returns to the first step when the composition is
    // recreated.
    val step2Activated = remember { mutableStateOf(false) }
    // The progress fraction follows the step flag: 5f / 7f (about 0.71) on the first step and 6f /
    // 7f (about 0.86) on the second, matching the step labels '5' and '6' passed below.
    RbScaffold(
        navController = navController,
        navigateUp = step2Activated.value,
        onNavigateUp = {
            if (step2Activated.value) {
                // On the second step, back returns to the first step instead of leaving the
                // screen.
                step2Activated.value = false
            } else {
                navController.popBackStackIfPossible()
            }
        },
        title = stringResource(R.string.activation_header),
        topBarProgress = if (step2Activated.value) 6f / 7f else 5f / 7f,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                onClick = {
                    if (step2Activated.value) {
                        // Only the second press of continue calls onFinish; the first press just
                        // advances the flag, so the user always sees the banker step before
                        // finishing.
                        onFinishedClicked()
                    } else {
                        step2Activated.value = true
                    }
                }
            )
        },
        loading = loading
    ) {
        if (step2Activated.value) {
            WaitForBankerContent(isDarkMode = isDarkMode)
        } else {
            IdentificationNumberContent(
                isDarkMode = isDarkMode,
                identificationNumber = identificationNumber
            )
        }
        // The alert sits after whichever body is shown, so an error stays visible on both steps; a
        // null message becomes an empty string, and the trailing icon calls clearNavigation.
        AlertBoxUDS(
            text = errorMessage ?: "",
            style = AlertUDSDefaults.warningTransparentStyle(),
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing),
            trailingType = AlertTrailingType.Icon,
            visible = showError,
            onTrailingClick = onResetError
        )
    }
}

@Composable
internal fun IdentificationNumberContent(
    isDarkMode: Boolean,
    identificationNumber: String?

) {
    // The character '5' is the step label, and the trailing lambda adds the identification number
    // below the step text and picture.
    showActivationStepsScreen(
        firstStep = '5',
        isDarkMode = isDarkMode,
        step1 = ActivationStepData(stringResource(R.string.activation_branch_text1)),
        pictureId = R.drawable.activation_branch_code_light,
        darkPictureId = R.drawable.activation_branch_code_dark
    ) {
        // A null identification number renders as empty text rather than failing.
        Text(
            text = identificationNumber ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing),
            textAlign = TextAlign.Center,
            style = UnifiedDesignSystemTheme.typography.headline
        )
    }
}

@Composable
internal fun WaitForBankerContent(

    isDarkMode: Boolean
) {
    // No trailing content is passed, so this step shows only its label, text and picture.
    showActivationStepsScreen(
        firstStep = '6',
        isDarkMode = isDarkMode,
        step1 = ActivationStepData(stringResource(R.string.activation_branch_text2)),
        pictureId = R.drawable.activation_branch_instruction_light,
        darkPictureId = R.drawable.activation_branch_instruction_dark
    )
}

@DarkThemePreview
@Composable
private fun IdentificationNumberPreviewDark() {
    // The previews wrap content in designSystemTheme with a fixed sample number so the theme
    // values are available outside the app.
    designSystemTheme(darkTheme = true) {
        IdentificationNumberContent(isDarkMode = true, identificationNumber = "123456789")
    }
}

@LightThemePreview
@Composable
private fun IdentificationNumberPreviewLight() {
    designSystemTheme(darkTheme = false) {
        IdentificationNumberContent(isDarkMode = false, identificationNumber = "123456789")
    }
}

@DarkThemePreview
@Composable
private fun WaitForBankerPreviewDark() {
    designSystemTheme(darkTheme = true) {
        WaitForBankerContent(isDarkMode = true)
    }
}

@LightThemePreview
@Composable
private fun WaitForBankerPreviewLight() {
    designSystemTheme(darkTheme = false) {
        WaitForBankerContent(isDarkMode = false)
    }
}
