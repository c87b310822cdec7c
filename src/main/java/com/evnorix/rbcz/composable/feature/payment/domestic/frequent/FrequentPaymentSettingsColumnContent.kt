/*
 * Lays out the settings form for a frequent payment inside a column: a name text input, a
 * frequency select, a mandatory start date picker and, only when an end date label is given, an
 * end date picker. Every shown value and error is read from the State holders passed in, through
 * getter helpers, on each call of invoke. Each edit leaves through the supplied callbacks, and the
 * class keeps no mutable fields of its own. Blocked dates and the scheduled time come from the
 * view model.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DatePickerExtraButton
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.SelectInputUDSDownPicker
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentDateInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInput

import java.util.Date

import kotlinx.coroutines.CoroutineScope

internal class FrequentPaymentSettingsColumnContent(
    private val nameFieldLabel: String,
    private val onMessageForMeChanged: (String) -> Unit,
    private val frequencyFieldLabel: String,
    private val startDateFieldLabel: String,
    private val viewModel: FrequentPaymentSettingsViewModel,
    private val onStartDateSelected: (Date) -> Unit,
    private val endDateFieldLabel: String?,
    private val messageForMeDelegate: MutableState<String?>,
    private val errorMessageForMeDelegate: State<String?>,
    private val selectedFrequencyLabelDelegate: State<String?>,
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val startDateDelegate: State<Date?>,
    private val startDateStrDelegate: State<String?>,
    private val errorStartDateDelegate: State<String?>,
    private val unlimitedLabel: String,
    private val onUnlimitedButtonClicked: (Date) -> Unit,
    private val onEndDateSelected: (Date) -> Unit,
    private val endDateDelegate: State<Date?>,
    private val endDateStrDelegate: State<String?>,
    private val errorEndDateDelegate: State<String?>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null message is shown as an empty field, and input is capped at 140 characters; the
        // getter for the error text is called twice, once for the message and once to choose the
        // state.
        paymentTextInput(
            value = getMessageForMe(messageForMeDelegate) ?: "",
            label = nameFieldLabel,
            errorMessage = getErrorMessageForMe(errorMessageForMeDelegate),
            maxLength = 140,
            state = when (getErrorMessageForMe(errorMessageForMeDelegate).isNullOrBlank()) {
                // Default only when the error text is null, empty or whitespace; any other text,
                // for example "Required", switches the field to Danger.
                true -> TextInputState.Default
                else -> TextInputState.Danger
            },
            onValueChange = onMessageForMeChanged,
        )
        GreySpacer(verticalPaddingDp = UnifiedDesignSystemTheme.spaces.verticalSpacing)
        // A null frequency label shows as an empty title; the header click action is built from
        // the focus manager, scaffold state and coroutine scope held by this class.
        SelectInputWithMessage(
            title = getSelectedFrequencyLabel(selectedFrequencyLabelDelegate) ?: "",
            label = frequencyFieldLabel,
            backgroundColor = TextInputBackgroundColor.OnBaseline,
            uiData = SelectInputUDSDownPicker(),
            headerOnClickAction = FrequentPaymentSettingsFocusAction(
                focusManager,
                bottomSheetScaffoldState,
                coroutineScope
            )
        )
        // The start date is marked mandatory, and its picker excludes the view model's blocked
        // dates.
        paymentDateInput(
            title = startDateFieldLabel,
            date = getStartDate(startDateDelegate),
            dateStr = getStartDateStr(startDateStrDelegate),
            disabledDates = viewModel.blockedDates,
            hasMandatoryIndicator = true,
            errorMessage = getErrorStartDate(errorStartDateDelegate),
            scheduledTrime = viewModel.scheduledTrime,
            onDateSelectedAction = onStartDateSelected,
        )
        // With a null end date label the end date input is left out entirely.
        endDateFieldLabel?.let {
            // With no end date chosen, the picker starts at the start date and the text shows the
            // unlimited label; if neither date is set, the date passed is null while the text
            // still reads the unlimited label.
            paymentDateInput(
                title = it,
                date = getEndDate(endDateDelegate) ?: getStartDate(startDateDelegate),
                dateStr = getEndDateStr(endDateStrDelegate) ?: unlimitedLabel,
                errorMessage = getErrorEndDate(errorEndDateDelegate),
                // Extra picker button that switches the end date to "unlimited"
                extraButton = DatePickerExtraButton(unlimitedLabel, onClick = onUnlimitedButtonClicked),
                onDateSelectedAction = onEndDateSelected,
            )
        }
    }
}
