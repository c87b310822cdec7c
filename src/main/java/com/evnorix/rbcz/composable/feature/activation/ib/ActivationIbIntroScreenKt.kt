/*
 * Shows a two-step intro for device activation on one route, with the current step held in a saved
 * flag rather than in two destinations. The outer composable resets the shared activation view
 * model, then hands off to a content composable that reads and toggles the flag. Continue first
 * moves to step two and then opens the QR screen, while up navigation steps back before leaving.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.ActivationViewModel
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun ActivationIbIntroScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    model: ActivationViewModel = hiltViewModel(),
) {
    // Keyed on the model, so the reset runs when the screen enters composition or the model
    // instance changes, not on every recomposition.
    LaunchedEffect(model) {
        model.resetState()
    }

    // show screen
    ActivationIbIntroScreenContent(
        controller,
        isDarkMode,
    )
}

@Composable
internal fun ActivationIbIntroScreenContent(
    controller: NavHostController? = null,
    isDarkMode: Boolean,
) {
    // rememberSaveable keeps the current step across configuration changes, so rotating the device
    // does not drop back to step one.
    val step2Activated = rememberSaveable { mutableStateOf(false) }
    // Step one fills 0.2 of the top bar progress and step two fills 0.4.
    val progress = if (step2Activated.value) 0.4f else 0.2f

    RbScaffold(
        title = stringResource(id = R.string.activation_header_activation),
        navController = controller,
        onNavigateUp = {
            if (step2Activated.value) {
                // On step two, up returns to step one instead of popping the back stack.
                step2Activated.value = false
            } else {
                controller.popBackStackIfPossible()
            }
        },
        topBarProgress = progress,
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.activation_button_continue),
                onClick = {
                    if (!step2Activated.value) {
                        step2Activated.value = true
                    } else {
                        // Only the second tap leaves the screen; with a null controller, as in the
                        // preview, the ?. call does nothing.
                        controller?.navigateTo(NavigationScreen.ActivationIbQr)
                    }
                }
            )
        }
    ) {
        val stepData = if (step2Activated.value) {
            ActivationStepData(stringResource(id = R.string.activation_screen2_text))
        } else {
            ActivationStepData(stringResource(id = R.string.activation_screen1_text))
        }

        // The step label follows the flag, so the same layout shows '1' or '2' with the matching
        // text.
        showActivationStepsScreen(
            pictureId = R.drawable.device_activation_activate_light,
            darkPictureId = R.drawable.device_activation_activate_dark,
            firstStep = if (step2Activated.value) '2' else '1',
            step1 = stepData,
            pageId = PageId.APP_ACTIVATION,
            isDarkMode = isDarkMode,
        )
    }
}

@Preview
@Composable
private fun ActivationIbIntroScreenPreview() {
    designSystemTheme {
        ActivationIbIntroScreenContent(
            controller = null,
            isDarkMode = false,
        )
    }
}
