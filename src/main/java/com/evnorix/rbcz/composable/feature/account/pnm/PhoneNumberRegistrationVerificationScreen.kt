/*
 * Drives the one-time-code step of phone number registration. The public screen observes the view
 * model's LiveData, keeps the typed code in local state and chooses between an error screen and
 * the entry form. The entry form shows a step-two label with the formatted number, a six-slot
 * numeric input and a continue button. That button's state depends on the submitting flag, the
 * code length and the remaining attempts. A code read from SMS or typed by the user goes into the
 * same local state, and the continue button hands it to submitCode. Two effects react to view
 * model flags: one navigates to the summary, the other clears the code when the alert appears.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.input.number.NumericInputState
import com.garmeren.mobrix.design.input.number.NumericInputGroupUDS
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.composable.utils.startSmsMessageRetriever
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.isPositiveLong
import com.evnorix.rbcz.util.sanitizeInput
import cz.rb.app.smartphonebanking.R
import strings.StringLookup

/**
 * When remainingAttempts is non-null and passes isPositiveLong, the alert uses the transparent
 * warning style with an icon trailing. Otherwise, for null or a value failing the check, it uses
 * the solid warning style with a Back text trailing. For example, 2 gives the icon and null gives
 * the text.
 */
@Composable
private fun AlertContent(
    visible: Boolean,
    message: String?,
    remainingAttempts: Long?,
    onTrailingClick: () -> Unit
) = AlertBoxUDS(
    text = message.orEmpty(),
    style = remainingAttempts?.takeIf { it.isPositiveLong() }?.let { AlertUDSDefaults.warningTransparentStyle() }
        ?: AlertUDSDefaults.warningStyle(),
    trailingType = remainingAttempts?.takeIf { it.isPositiveLong() }?.let { AlertTrailingType.Icon } ?: AlertTrailingType.Text,
    trailingText = stringResource(R.string.button_back),
    visible = visible,
    onTrailingClick = onTrailingClick
)

/**
 * Stateless entry form: every value and callback comes from the caller, so the code itself lives
 * in the screen's remembered state.
 */
@Composable
private fun Content(
    navController: NavHostController,
    loading: Boolean,
    alert: @Composable () -> Unit,
    code: String,
    formattedPhoneNumber: String,
    onCodeChanged: (String) -> Unit,
    buttonState: ButtonState,
    onMainButtonClick: () -> Unit
) {
    // The title here depends on AccountScreenData.isUpdate(), while ErrorContent picks its title
    // from the view model's operation type instead.
    RbScaffold(
        scrollable = true,
        contentAlignment = Alignment.TopCenter,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(if (AccountScreenData.isUpdate()) R.string.pnm_registration_update_title else R.string.pnm_registration_title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.pnm_registration_step1_button_continue),
                buttonState = buttonState,
                onClick = onMainButtonClick
            )
        },
        loading = loading,
        content = {
            alert()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The character '2' marks this as the current second step of the registration
                // flow.
                stepLongTextCell(
                    state = ListCellStepState.Current(step = '2'),
                    text = RichText(stringResource(R.string.pnm_registration_step2_label_otp_android, formattedPhoneNumber)),
                    description = null,
                    onClick = null,
                )

                // The slot count and the Success check both use six, matching the screen's length
                // check that enables continue; the state is Success only at exactly six
                // characters.
                RequestFocusAfterDelay { requester ->
                    NumericInputGroupUDS(
                        focusRequester = requester,
                        inputSlotsCount = 6,
                        preFilledNumbers = code,
                        state = if (code.length == 6)
                            NumericInputState.Success
                        else
                            NumericInputState.Empty,
                        onNumberEntered = onCodeChanged
                    )
                }
            }
        }
    )

    // The page view is logged in the composable body after the scaffold, so it runs whenever
    // Content composes.
    logPageView(PageId.APP_PNM_REGISTRATION_OTP)
}

@Composable
private fun ErrorContent(
    navController: NavHostController,
    isDarkMode: Boolean,
    errorTitle: String?,
    errorMessage: String,
    errorMessageCode: String?,
    isRenewOperation: Boolean
) {
    // Only this error code gets the already-registered page id and a Cancel button. Every other
    // code, including null, gets the generic error page with Close. Both buttons pop back to
    // account detail.
    if (errorMessageCode == "TIT_DEP_092") {
        // The header falls back to the message when there is no title, and the message is passed
        // only when a title exists, so the text is never shown twice.
        ErrorScreenWithFooterButtons(
            isDarkMode,
            stringResource(
                if (!isRenewOperation) R.string.pnm_registration_title else R.string.pnm_registration_update_title
            ),
            pageId = PageId.APP_PNM_REGISTRATION_ALREADY_REGISTERED,
            header = errorTitle ?: errorMessage,
            message = errorMessage.takeIf { errorTitle != null },
            primaryButtonText = stringResource(R.string.button_cancel),
            onPrimaryButtonClick = {
                popBackStackTo(navController = navController, route = NavigationScreen.AccountDetail.route)
            },
        )
    } else {
        ErrorScreenWithFooterButtons(
            isDarkMode,
            stringResource(
                if (!isRenewOperation) R.string.pnm_registration_title else R.string.pnm_registration_update_title
            ),
            pageId = PageId.APP_PNM_REGISTRATION_ERROR,
            header = errorTitle ?: errorMessage,
            message = errorMessage.takeIf { errorTitle != null },
            primaryButtonText = stringResource(R.string.button_close),
            onPrimaryButtonClick = {
                popBackStackTo(navController = navController, route = NavigationScreen.AccountDetail.route)
            }
        )
    }
}

@Composable
fun PhoneNumberRegistrationVerificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PhoneNumberRegistrationVerificationViewModel = hiltViewModel()
) {
    // Despite its name, uiState holds only the loading flag, which drives the scaffold's loading
    // display.
    val uiState by viewModel.loading.observeAsState(false)
    val uiStateSubmitting by viewModel.submitting.observeAsState(false)
    // The code is held locally, so SMS autofill, typing and the alert reset all write the same
    // variable; remember keeps it across recompositions.
    var code by remember { mutableStateOf("") }

    val navigateToSummary by viewModel.navigateToSummary.observeAsState(false)

    val uiStateError by viewModel.hasError.observeAsState(false)
    val showOtpCodeAlert by viewModel.showOtpCodeAlert.observeAsState(false)
    val errorRemainingAttempts by viewModel.errorRemainingAttempts.observeAsState()
    val uiStateErrorTitle by viewModel.errorTitle.observeAsState("")
    val errorMessage by viewModel.errorMessage.observeAsState("")
    val uiStateErrorCode by viewModel.errorCode.observeAsState()

    val uiStateFormattedPhoneNumber by viewModel.formattedPhoneNumber.observeAsState()

    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on the flag, so the effect reruns whenever it changes. It hides the keyboard and
    // reports the navigation handled before moving to the summary screen.
    LaunchedEffect(navigateToSummary) {
        if (navigateToSummary) {
            keyboard?.hide()
            viewModel.onNavigationHandled()
            navigateTo(
                navController = navController, screen = NavigationScreen.PhoneNumberRegistrationSummary)
        }
    }

    // Each time the alert becomes visible the entered code is cleared. The keyboard is hidden only
    // when errorRemainingAttempts is null or fails isPositiveLong.
    LaunchedEffect(showOtpCodeAlert) {
        if (showOtpCodeAlert) {
            code = ""
            if (errorRemainingAttempts?.takeIf {
                    it.isPositiveLong()
                } == null) {
                keyboard?.hide()
            }
        }
    }

    // A received message is sanitized into the code; a null message falls back to the looked-up
    // string.
    startSmsMessageRetriever(context) { message ->
        code = message?.sanitizeInput() ?: StringLookup.get(419)
    }

    // On every composition while the error flag is set, the keyboard is hidden and the whole form
    // is replaced by the error screen.
    if (uiStateError) {
        keyboard?.hide()
        ErrorContent(
            navController,
            isDarkMode,
            uiStateErrorTitle,
            errorMessage,
            uiStateErrorCode,
            viewModel.operationType == PhoneNumberRegistrationVerificationViewModel.OperationType.RENEW_REGISTRATION
        )
    } else {
        Content(
            navController = navController,
            loading = uiState,
            alert = {
                AlertContent(
                    showOtpCodeAlert,
                    errorMessage,
                    errorRemainingAttempts,
                    onTrailingClick = {
                        viewModel.onErrorDismissed()
                        if (errorRemainingAttempts?.takeIf {
                                // Back first dismisses the error. Only when attempts are null or
                                // fail isPositiveLong does it also pop back to the intro;
                                // otherwise the user stays on this screen to retry.
                                it.isPositiveLong() }
                            == null) {
                            popBackStackTo(
                                navController = navController,
                                route = NavigationScreen.PhoneNumberRegistrationIntro.route)
                        }
                    })
            },
            code = code,
            formattedPhoneNumber = uiStateFormattedPhoneNumber.orEmpty(),
            onCodeChanged = { value ->
                // we do not allow changing the code in case of too many wrong attempts
                errorRemainingAttempts.let { remaining ->
                    if(remaining == null || remaining.isPositiveLong()) {
                        // Edits are accepted while remaining attempts are null or pass
                        // isPositiveLong. Once that check fails, the input keeps the empty code
                        // left by the alert effect.
                        code = value
                    }
                }
            },
            buttonState = if (uiStateSubmitting) {
                // Submitting takes priority and shows Loading. Otherwise a six-character code
                // enables the button unless attempts are known and fail isPositiveLong. For
                // example, "123456" with 0 attempts stays Disabled, while with null attempts it
                // becomes Default.
                ButtonState.Loading
            } else if (code.length == 6) {
                if( errorRemainingAttempts!= null && !errorRemainingAttempts!!.isPositiveLong()) {
                    ButtonState.Disabled
                } else {
                    ButtonState.Default
                }
            } else {
                ButtonState.Disabled
            },
        ) {
            // Only the locally held code is passed; the view model's submitting, alert and
            // navigation flags then drive what the screen shows next.
            viewModel.submitCode(code)
        }
    }
}
