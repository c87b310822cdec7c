/*
 * Renders the registration-code step of activation: a scaffold with title and progress, a footer
 * continue button, an optional warning alert, a step indicator, a code input and a text button for
 * switching to QR scanning. The caller owns the code and the loading and error flags. The input
 * reports what was entered through onCodeEntered, and the caller passes the result back as
 * registrationCode. That value sets both the continue button's enabled state and the input's
 * visual state. Continue and QR taps go to callbacks, and the keyboard is hidden on continue and
 * when the content leaves composition.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.input.code.CodeInputGroupState
import com.garmeren.mobrix.design.input.code.CodeInputGroupUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview

import cz.rb.app.smartphonebanking.R

/**
 * Dark-theme preview with an empty code, so it shows the disabled continue button and the Default
 * input state.
 */
@DarkThemePreview
@Composable
private fun ActivationRegistrationCodePreviewDark() {
    designSystemTheme(
        darkTheme = true,
        content = {
            ActivationRegistrationCodeScreenContent(
                registrationCode = "",
                loading = false,
                onCodeEntered = {},
                onCreateActivationClick = {},
                onNavigateToQr = {},
            )
        }
    )
}

/**
 * Light-theme counterpart of the dark preview, with the same empty code and no-op callbacks.
 */
@LightThemePreview
@Composable
private fun ActivationRegistrationCodePreviewLight() {
    designSystemTheme(
        darkTheme = false,

        content = {
            ActivationRegistrationCodeScreenContent(
                registrationCode = "",
                loading = false,
                onCodeEntered = {},
                onCreateActivationClick = {},
                onNavigateToQr = {},
            )
        }
    )
}

/**
 * The default topBarProgress of 2f / 7f is about 0.286. When errorAlertText is null the alert gets
 * an empty string. When onErrorAlertTrailingClick is null, tapping the alert's trailing icon does
 * nothing. The alert has zIndex Float.MAX_VALUE so it draws above the other content.
 */
@Composable
internal fun ActivationRegistrationCodeScreenContent(
    navController: NavHostController? = null,
    topBarProgress: Float = 2f / 7f,
    registrationCode: String,
    firstStep: Char = '2',
    loading: Boolean,
    onCodeEntered: (String) -> Unit,
    onCreateActivationClick: () -> Unit,
    onNavigateToQr: () -> Unit,
    showErrorAlert: Boolean = false,
    errorAlertText: String? = null,
    onErrorAlertTrailingClick: (() -> Unit)? = null,
) {
    // This may be null, so every use below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the effect is set up once when the content enters composition. Its
    // onDispose hides the keyboard when the content leaves, covering exits such as back navigation
    // that skip the continue button's own hide.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }

    RbScaffold(
        topBarVisible = true,
        navController = navController,

        title = stringResource(id = R.string.activation_header),

        topBarProgress = topBarProgress,

        footer = {
            // A complete registration code has 20 characters
            val state = when {
                // Five input groups of four characters give 20. Any other length, such as 19 or
                // 21, keeps the button Disabled.
                registrationCode.length == 20 -> ButtonState.Default
                else -> ButtonState.Disabled
            }
            ScaffoldMainButton(
                text = stringResource(R.string.activation_button_continue),
                buttonState = state,
                onClick = {
                    keyboardController?.hide()
                    onCreateActivationClick()
                }
            )
        },
        loading = loading,
    ) { _ ->

        AlertBoxUDS(
            modifier = Modifier.zIndex(Float.MAX_VALUE),
            text = errorAlertText ?: "",
            style = AlertUDSDefaults.warningStyle(),
            trailingType = AlertTrailingType.Icon,
            onTrailingClick = { onErrorAlertTrailingClick?.invoke() },
            visible = showErrorAlert,
        )
        Column(
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.dimensions.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Shows the step list with the registration-code text as step1, labelled from
            // firstStep, which defaults to '2'.
            showActivationStepsScreen(
                step1 = ActivationStepData(text = stringResource(id = R.string.activation_text_registration_code)),
                firstStep = firstStep,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {

                    // RequestFocusAfterDelay is given 100L and supplies the requester `it`, which
                    // is attached to the code input through focusRequester.
                    RequestFocusAfterDelay(100L) {
                        // The order of the checks matters: an alert takes priority, so a full
                        // 20-character code with showErrorAlert true shows Danger, not Success.
                        val state = when {
                            showErrorAlert -> CodeInputGroupState.Danger
                            registrationCode.length == 20 -> CodeInputGroupState.Success
                            else -> CodeInputGroupState.Default
                        }
                        // The 5 elements of length 4 must stay in step with the length-20 checks
                        // above. The Password keyboard type is used for entry.
                        CodeInputGroupUDS(
                            modifier = Modifier.focusRequester(it),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                            state = state,
                            onCodeEntered = { code -> onCodeEntered(code) },
                            elements = 5,
                            elementLength = 4,
                        )
                    }
                }
                // The QR link calls onNavigateToQr without hiding the keyboard itself. The dispose
                // effect hides it when this content leaves composition.
                buttonUDSAnimated(
                    modifier = Modifier.padding(top = UnifiedDesignSystemTheme.dimensions.contentPadding),
                    text = stringResource(R.string.activation_button_registration_code_scan_qr),
                    style = ButtonStyle.Text,
                    onClick = {
                        onNavigateToQr()
                    }
                )

            }
        }

    }
}
