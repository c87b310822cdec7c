/*
 * Shows a card's POS and ATM limits as two numeric text fields and lets the user edit them before
 * going on to certification. The public composable reads LiveData from the view model, seeds the
 * editability flags from the card, and hands plain values and callbacks to a private stateless
 * overload. That overload shows either an error screen or the scaffold with the fields. Each
 * keystroke is parsed and sent back to the view model, which publishes the validation results and
 * the canSave flag that drive the field messages and the footer button.
 */
package com.evnorix.rbcz.composable.feature.card.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.TextFieldValueSaver
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.card.CardLimitsValidationResult
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.NumberInputFilter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import strings.StringLookup
import java.math.BigDecimal

/**
 * Binds the view model to the stateless overload. Until the view model's LiveData publish values,
 * the screen shows as loading and the validation results are null.
 */
@Composable
fun CardLimitsScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CardLimitsViewModel = hiltViewModel()
) {
    // Until they are set, both validation results are null, and ScreenContent hides each field
    // whose result is null.
    val atmValidation = viewModel.atmValidation.observeAsState()
    val posValidation = viewModel.posValidation.observeAsState()
    // Loading starts as true and limitsUnavailable as false, so the first frame shows a spinner
    // and not the error screen.
    val loading = viewModel.loading.observeAsState(initial = true)
    val limitsUnavailable = viewModel.limitsUnavailable.observeAsState(initial = false)
    val canSave = viewModel.canSave.observeAsState(initial = false)
    val posAmount = viewModel.posAmount.observeAsState()
    val atmAmount = viewModel.atmAmount.observeAsState()

    // The flags start as false and are saved across recreation. Until the effect below runs, both
    // fields are disabled and the footer button is hidden.
    val isPosEditable = rememberSaveable { mutableStateOf(false) }
    val isAtmEditable = rememberSaveable { mutableStateOf(false) }

    // Editability follows the card's limit settings
    LaunchedEffect(viewModel) {
        // Comparing with true treats a null editable flag as not editable.
        isPosEditable.value = viewModel.card.posLimit.editable == true
        isAtmEditable.value = viewModel.card.atmLimit.editable == true
    }

    // Continue calls saveLimits and then navigates to certification right away, in that order,
    // inside a single click handler.
    CardLimitsScreen(
        navHostController = navController,
        isDarkMode = isDarkMode,
        isLoading = loading.value,
        navigateToError = limitsUnavailable.value,
        atmValidationResult = atmValidation.value,
        posValidationResult = posValidation.value,
        posLimit = posAmount.value,
        atmLimit = atmAmount.value,
        isPosEditable = isPosEditable.value,
        isAtmEditable = isAtmEditable.value,
        enableConfirmButton = canSave.value,
        onChangePosLimits = { posLimit -> viewModel.setPosAmount(posLimit) },
        onChangeAtmLimits = { atmLimit -> viewModel.setAtmAmount(atmLimit) },
        onContinueClicked = { viewModel.saveLimits(); navController.navigate(NavigationScreen.CardLimitsCertification.route) },
    )
}

/**
 * Stateless layout; everything it shows comes from its parameters, so it can be driven without a
 * view model.
 */
@Composable
private fun CardLimitsScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    isLoading: Boolean,
    navigateToError: Boolean,
    atmValidationResult: CardLimitsValidationResult?,
    posValidationResult: CardLimitsValidationResult?,
    posLimit: BigDecimal?,
    atmLimit: BigDecimal?,
    isPosEditable: Boolean,
    isAtmEditable: Boolean,
    enableConfirmButton: Boolean,
    onChangePosLimits: (BigDecimal?) -> Unit,
    onChangeAtmLimits: (BigDecimal?) -> Unit,
    onContinueClicked: () -> Unit,
) {
    // While limitsUnavailable is true, the error screen replaces the whole scaffold, including its
    // loading state.
    if (navigateToError) {
        ShowErrorScreen(navHostController, isDarkMode)
    } else {
        RbScaffold(
            title = stringResource(id = R.string.debitcards_limits_header),
            navController = navHostController,
            footer = {
                if (isAtmEditable || isPosEditable){
                    // The button is shown when at least one limit is editable. It is enabled only
                    // when both validation results are present and valid and canSave is true; for
                    // example, a valid ATM result with an invalid POS result gives Disabled.
                    ScaffoldMainButton(
                        text = stringResource(id = R.string.debitcards_limits_button_set),
                        buttonState = if (
                            atmValidationResult?.isValid == true
                            && posValidationResult?.isValid == true
                            && enableConfirmButton
                        ) {
                            ButtonState.Default
                        } else {
                            ButtonState.Disabled
                        },
                        onClick = onContinueClicked
                    )
                }
            },
            loading = isLoading,
            scrollable = true,
        ) {
            ScreenContent(
                posLimit = posLimit,
                isPosEditable = isPosEditable,
                onChangePosLimits = onChangePosLimits,
                atmLimit = atmLimit,
                isAtmEditable = isAtmEditable,
                onChangeAtmLimits = onChangeAtmLimits,
                atmValidationResult = atmValidationResult,
                posValidationResult = posValidationResult
            )
        }
    }
}

/**
 * Error view with a single close action that leaves the limits flow.
 */
@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // popBackStack with inclusive set to true also removes the CardLimits entry, and saveState set
    // to false discards its saved state, so returning to it starts again.
    ErrorScreenWithFooterButtons(
        header = stringResource(id = R.string.debitcards_limits_header),
        message = stringResource(id = R.string.unknown_error_occurred),
        primaryButtonText = stringResource(id = R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                NavigationScreen.CardLimits.route,
                inclusive = true,
                saveState = false
            )
        },
        isDarkMode = isDarkMode
    )
}

/**
 * Renders both limit inputs under one period header, POS first and ATM second.
 */
@Composable
private fun ScreenContent(
    posLimit: BigDecimal?,
    isPosEditable: Boolean,
    onChangePosLimits: (BigDecimal?) -> Unit,
    atmLimit: BigDecimal?,
    isAtmEditable: Boolean,
    onChangeAtmLimits: (BigDecimal?) -> Unit,
    atmValidationResult: CardLimitsValidationResult?,
    posValidationResult: CardLimitsValidationResult?
) {
    HeaderWidget(
        title = stringResource(id = R.string.debitcards_limits_label_period),
        size = WidgetHeaderSize.Large
    ) {
        val verticalArrangement = Arrangement.Top
        Column(
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
        ) {

            // The state is keyed on posLimit, so a new amount from the view model rebuilds the
            // text from the formatted amount, with the caret at the end. If the view model echoes
            // each typed amount back through posAmount, the typed text is replaced by its
            // formatted form on each change.
            val posTextState = rememberSaveable(posLimit, stateSaver = TextFieldValueSaver()) {
                // With a null amount, the field starts with a string from StringLookup instead of
                // a formatted number.
                val formatted = posLimit?.let { FormattingUtils.formatSigned(it, null, true) } ?: StringLookup.get(1322)
                mutableStateOf(TextFieldValue(formatted, TextRange(formatted.length)))
            }

            // Same keyed rebuild as the POS state, but for the ATM amount, with a different
            // StringLookup fallback.
            val atmTextState = rememberSaveable(atmLimit, stateSaver = TextFieldValueSaver()) {
                val formatted = atmLimit?.let { FormattingUtils.formatSigned(it, null, true) } ?: StringLookup.get(190)
                mutableStateOf(TextFieldValue(formatted, TextRange(formatted.length)))
            }

            // The POS field is composed only once its validation result exists. Its message text
            // and error state both come from that result.
            posValidationResult?.let {
                val keyboardActions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
                // Only the raw text is passed in, so the stored TextRange is rebuilt on every
                // change and the caret always sits at the end.
                TextInputUDS(
                    value = posTextState.value.text,
                    onValueChange = {
                        posTextState.value = TextFieldValue(it, TextRange(it.length))
                        when (it.isEmpty()) {
                            // Clearing the field sends null instead of parsing an empty string.
                            true -> onChangePosLimits(null)
                            false -> onChangePosLimits(Utils.parseAmount(it))
                        }
                    },
                    label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_pos),
                    modifier = Modifier.fillMaxWidth(),
                    message = when (it.isValid) {
                        // The validation result's text is shown either way: as an info message
                        // when valid and as an error message when invalid.
                        true -> TextInputMessage.InfoMessage(it.text)
                        false -> TextInputMessage.ErrorMessage(it.text, null)
                    },
                    enabled = isPosEditable,
                    keyboardOptions = keyboardActions,
                    maxLength = 8,
                    inputFilters = listOf(NumberInputFilter()),
                    state = when (it.isValid) {
                        true -> TextInputState.Default
                        false -> TextInputState.Danger
                    }
                )
            }

            // ATM counterpart of the POS field, with the same parsing, message, length and filter
            // rules, enabled by its own flag.
            atmValidationResult?.let {
                val keyboardActions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
                TextInputUDS(
                    value = atmTextState.value.text,
                    onValueChange = {
                        atmTextState.value = TextFieldValue(it, TextRange(it.length))
                        when (it.isEmpty()) {
                            // Clearing the ATM field likewise sends null, so no empty text reaches
                            // parseAmount.
                            true -> onChangeAtmLimits(null)
                            false -> onChangeAtmLimits(Utils.parseAmount(it))
                        }
                    },
                    label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_atm),
                    modifier = Modifier.fillMaxWidth(),
                    message = when (it.isValid) {
                        true -> TextInputMessage.InfoMessage(it.text)
                        false -> TextInputMessage.ErrorMessage(it.text, null)
                    },
                    enabled = isAtmEditable,
                    keyboardOptions = keyboardActions,
                    maxLength = 8,
                    inputFilters = listOf(NumberInputFilter()),
                    state = when (it.isValid) {
                        true -> TextInputState.Default
                        false -> TextInputState.Danger
                    }
                )
            }
        }
    }
}

/**
 * The preview renders only a fixed text inside the design theme, not the screen itself.
 */
@Preview
@Composable
private fun ScreenPreview() {
    designSystemTheme {
        Text(text = "CardLimitsScreen ahoj")
    }
}
